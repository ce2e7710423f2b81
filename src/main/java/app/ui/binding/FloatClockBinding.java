package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.floatclock.FloatDigitalClockView;
import com.dravabex.shizhong.ui.view.floatclock.FloatPageTurningClockView;

/**
 * Holds two alternative floating clock views under one FrameLayout root.
 */
public final class FloatClockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatDigitalClockView digitalClockView;

  @NonNull
  public final FloatPageTurningClockView pageTurningClockView;

  /**
   * Both clock views are always present; choosing which one shows is up to the caller.
   */
  public FloatClockBinding(@NonNull FrameLayout rootView,
      @NonNull FloatDigitalClockView digitalClockView,
      @NonNull FloatPageTurningClockView pageTurningClockView) {
    this.rootView = rootView;
    this.digitalClockView = digitalClockView;
    this.pageTurningClockView = pageTurningClockView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
