/*
 * Holds the views of a clock face: a battery view, a progress bar, an animation view, nine
 * GlyphTextView digits and a few layouts and plain views under a ConstraintLayout root. It has no
 * inflate or bind method, so whatever builds it must find every view itself and pass them to the
 * constructor in order. getRoot then gives back the first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravabex.shizhong.ui.view.BatteryView;
import com.dravabex.shizhong.ui.view.GlyphTextView;

public final class ClockFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clockFaceRoot;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dbTextNumBg;

  /**
   * clockFaceRoot2 has the same type as clockFaceRoot and container, so the 1st, 3rd and 5th
   * arguments are told apart only by their position.
   */
  @NonNull
  public final ConstraintLayout clockFaceRoot2;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * The nine GlyphTextView fields are filled by position: digitalText1 from the 8th argument
   * through digitalText9 from the 16th. Swapping two of these arguments still compiles but swaps
   * the views on screen.
   */
  @NonNull
  public final GlyphTextView digitalText1;

  @NonNull
  public final GlyphTextView digitalText2;

  @NonNull
  public final GlyphTextView digitalText3;

  @NonNull
  public final GlyphTextView digitalText4;

  @NonNull
  public final GlyphTextView digitalText5;

  @NonNull
  public final GlyphTextView digitalText6;

  @NonNull
  public final GlyphTextView digitalText7;

  @NonNull
  public final GlyphTextView digitalText8;

  @NonNull
  public final GlyphTextView digitalText9;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * clockFaceRoot and clockFaceRoot2 are both the layout's root (the face's background is set on
   * the second); container is the face area inside it that is sized to the screen.
   */
  public ClockFaceBinding(@NonNull ConstraintLayout clockFaceRoot, @NonNull BatteryView batteryView,
      @NonNull ConstraintLayout container, @NonNull ImageView dbTextNumBg,
      @NonNull ConstraintLayout clockFaceRoot2, @NonNull LottieAnimationView lottieAnimationView3,
      @NonNull ProgressBar progressBar2, @NonNull GlyphTextView digitalText1,
      @NonNull GlyphTextView digitalText2, @NonNull GlyphTextView digitalText3,
      @NonNull GlyphTextView digitalText4, @NonNull GlyphTextView digitalText5,
      @NonNull GlyphTextView digitalText6, @NonNull GlyphTextView digitalText7,
      @NonNull GlyphTextView digitalText8, @NonNull GlyphTextView digitalText9,
      @NonNull View view6, @NonNull View view7) {
    // The constructor stores each argument exactly as given and does no lookup or check of its
    // own. The @NonNull marks are lint annotations only, so a null passed in is stored as is.
    this.clockFaceRoot = clockFaceRoot;
    this.batteryView = batteryView;
    this.container = container;
    this.dbTextNumBg = dbTextNumBg;
    this.clockFaceRoot2 = clockFaceRoot2;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.progressBar2 = progressBar2;
    this.digitalText1 = digitalText1;
    this.digitalText2 = digitalText2;
    this.digitalText3 = digitalText3;
    this.digitalText4 = digitalText4;
    this.digitalText5 = digitalText5;
    this.digitalText6 = digitalText6;
    this.digitalText7 = digitalText7;
    this.digitalText8 = digitalText8;
    this.digitalText9 = digitalText9;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The view returned here is clockFaceRoot, not clockFaceRoot2 or container, so this first
    // argument is what a caller attaches or sets as content.
    return clockFaceRoot;
  }

}
