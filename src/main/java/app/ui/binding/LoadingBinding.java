/*
 * Inflates or binds the loading layout under a ConstraintLayout root. Both inflate overloads end
 * in bind, which checks the spinner ID and then the message ID and builds the binding only when
 * both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A loading screen (layout loading); the spinner argument is dropped and only the message text is
 * kept.
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textMessage;

  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView kitView,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false; bind needs that
    // root, not the parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // spin_kit is checked first, so if spin_kit and tv_loading are both absent the message names
    // spin_kit.
    int id = R.id.spin_kit;
    SpinKitView kitView = ViewBindings.findChildViewById(rootView, id);
    if (kitView != null) {
      id = R.id.tv_loading;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage != null) {
        // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
        return new LoadingBinding((ConstraintLayout) rootView, kitView, textMessage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
