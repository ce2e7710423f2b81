package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout update_dialog, looked up by UpdateDialogFragment itself; the root fills the
 * first two slots and the scroll view is not kept.
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** cancel_button: closes the prompt. */
  @NonNull
  public final ImageView cancelButton;

  /** a_label: opens the store listing. */
  @NonNull
  public final TextView updateButton;

  /** a_message: the release notes. */
  @NonNull
  public final TextView updateInfo;

  /** r_label: skips this version. */
  @NonNull
  public final TextView skipButton;

  /** r_message: the separator between skip and the countdown. */
  @NonNull
  public final TextView separatorText;

  /** countdown_text: the seconds left before the prompt closes itself. */
  @NonNull
  public final TextView countdownText;

  /**
   * Nothing here looks the views up, so nothing checks that they exist. A null passed in only
   * shows up when that field is used.
   */
  public UpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView cancelButton,
      @NonNull ScrollView scrollView, @NonNull TextView updateButton,
      @NonNull TextView updateInfo, @NonNull TextView skipButton,
      @NonNull TextView separatorText, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
    this.updateInfo = updateInfo;
    this.skipButton = skipButton;
    this.separatorText = separatorText;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
