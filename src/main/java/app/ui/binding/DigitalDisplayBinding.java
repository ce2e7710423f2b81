package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.DigitalTextView2;

/**
 * Five digit views and an image under one root; fields match constructor parameters one to one.
 */
public final class DigitalDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DigitalTextView2 digitalText1;

  @NonNull
  public final DigitalTextView2 digitalText2;

  @NonNull
  public final DigitalTextView2 digitalText3;

  @NonNull
  public final DigitalTextView2 digitalText4;

  @NonNull
  public final DigitalTextView2 digitalText5;

  /**
   * Digit views are assigned in the order given, so digitalText1 is whatever view the caller
   * passes first.
   */
  public DigitalDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull DigitalTextView2 digitalText1,
      @NonNull DigitalTextView2 digitalText2, @NonNull DigitalTextView2 digitalText3,
      @NonNull DigitalTextView2 digitalText4, @NonNull DigitalTextView2 digitalText5) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.digitalText1 = digitalText1;
    this.digitalText2 = digitalText2;
    this.digitalText3 = digitalText3;
    this.digitalText4 = digitalText4;
    this.digitalText5 = digitalText5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
