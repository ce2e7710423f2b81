/*
 * View binding for the activity_wechat_guide layout. inflate inflates the layout without a parent
 * and passes the root to bind. bind finds the back button, the contact button and the fragment
 * container, in that order, and builds the binding, or throws an error that names the first id it
 * did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The WeChat guide screen around its VIP code page (a fragment in fragmentContainer).
 */
public final class ActivityWechatGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityWechatGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView contactButton,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactButton = contactButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the activity must set it as its content view itself.
    return bind(inflater.inflate(R.layout.activity_wechat_guide, null, false));
  }

  @NonNull
  public static ActivityWechatGuideBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      TextView contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ActivityWechatGuideBinding((ConstraintLayout) rootView, backButton, contactButton, fragmentContainer);
    }
    // The message gives the missing view's full resource name, for example one ending in
    // "id/fragmentContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
