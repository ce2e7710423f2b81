package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravabex.shizhong.ui.view.BatteryView;
import com.dravabex.shizhong.ui.view.DigitalTextView2;

/**
 * Holds the views of one inflated layout; every field is final and set once in the constructor, so
 * a binding never changes which views it points to.
 */
public final class ClockFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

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

  @NonNull
  public final DigitalTextView2 digitalText6;

  @NonNull
  public final DigitalTextView2 digitalText7;

  @NonNull
  public final DigitalTextView2 digitalText8;

  @NonNull
  public final DigitalTextView2 digitalText9;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The layout, container and animationView arguments share slots with stored fields but are only
   * partly kept: the second ConstraintLayout becomes container, the first is dropped, and
   * animationView is never stored.
   */
  public ClockFaceBinding(@NonNull ConstraintLayout rootView, @NonNull BatteryView batteryView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView animationView,
      @NonNull ProgressBar progressBar, @NonNull DigitalTextView2 digitalText1,
      @NonNull DigitalTextView2 digitalText2, @NonNull DigitalTextView2 digitalText3,
      @NonNull DigitalTextView2 digitalText4, @NonNull DigitalTextView2 digitalText5,
      @NonNull DigitalTextView2 digitalText6, @NonNull DigitalTextView2 digitalText7,
      @NonNull DigitalTextView2 digitalText8, @NonNull DigitalTextView2 digitalText9,
      @NonNull View divider1, @NonNull View divider2) {
    // Assignments follow parameter names, not positions, so swapping two same-typed arguments at a
    // call site still compiles but binds the wrong views.
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.container = container;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.digitalText1 = digitalText1;
    this.digitalText2 = digitalText2;
    this.digitalText3 = digitalText3;
    this.digitalText4 = digitalText4;
    this.digitalText5 = digitalText5;
    this.digitalText6 = digitalText6;
    this.digitalText7 = digitalText7;
    this.digitalText8 = digitalText8;
    this.digitalText9 = digitalText9;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Returns the outermost layout, the view to attach to a parent or pass to setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
