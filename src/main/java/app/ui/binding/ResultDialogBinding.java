/*
 * inflate creates the result dialog layout and binds its five views in one pass; the public
 * constructor is the only other way to build one. Lookups run in field order and stop at the first
 * missing view, whose resource name goes into the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The end-of-timing dialog: the result line or a question (promptText), and the close, again and
 * confirm buttons.
 */
public final class ResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.tv_content, an ID name the notice dialog also uses. Each lookup is scoped to its
   * own inflated root, so the two do not clash.
   */
  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView promptText;

  /**
   * An ImageView, unlike the other buttons here, which are TextViews.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView againButton;

  @NonNull
  public final TextView confirmButton;

  public ResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultContent,
      @NonNull TextView promptText,
      @NonNull ImageView closeButton,
      @NonNull TextView againButton,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.resultContent = resultContent;
    this.promptText = promptText;
    this.closeButton = closeButton;
    this.againButton = againButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; a true attachToParent needs a non-null parent for
   * addView.
   */
  @NonNull
  public static ResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each null result breaks out with id left on the ID that failed, for example tv_again if only
    // that view is missing; success returns inside the block.
    missingId: {
      id = R.id.tv_content;
      TextView resultContent = ViewBindings.findChildViewById(root, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView promptText = ViewBindings.findChildViewById(root, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView againButton = ViewBindings.findChildViewById(root, id);
      if (againButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ResultDialogBinding((ConstraintLayout) root, resultContent, promptText, closeButton, againButton, confirmButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
