/*
 * inflate creates the reward layout with no parent and hands its root to bind. bind is public and
 * also works on a view tree inflated elsewhere. It requires all five views, checks them in field
 * order, and throws on the first missing one with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The unlock dialog: a title, a subtitle, an optional note, one action button and a close button.
 */
public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Required by bind like every other view here; whether the note shows is left to the caller.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionButton;

  public RewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView noteText,
      @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach option, so the root's layout_ attributes have nothing to resolve
    // against.
    return bind(inflater.inflate(R.layout.reward_dialog, null, false));
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id on that view. If only subtitleText is missing, the close
    // button and title already found are discarded and the message names subtitleText.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RewardDialogBinding((ConstraintLayout) rootView, closeButton, titleText, subtitleText, noteText, actionButton);
    }
    // Reached only on a failed lookup, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
