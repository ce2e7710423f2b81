/*
 * Holds the analog clock's views, which are handed in already found, so there is no inflate or
 * bind here. Unlike the other fields, the root is private and reachable only through getRoot,
 * which returns it as a ConstraintLayout.
 */
package binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.HourArcView;
import com.dravabex.shizhong.ui.view.MinuteMarkView;

/**
 * The analog clock (layout analog_clock), bound by AnalogClockView itself: the hour arc, the three
 * hands, the dial with its centre cap, and the minute arc.
 */
public final class AnalogClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HourArcView hourArc;

  @NonNull
  public final ImageView hourImage;

  @NonNull
  public final ImageView minuteImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView dialImage;

  @NonNull
  public final ImageView dialCenterImage;

  @NonNull
  public final MinuteMarkView minuteMark;

  public AnalogClockBinding(@NonNull ConstraintLayout rootView, @NonNull HourArcView hourArc,
      @NonNull ImageView hourImage, @NonNull ImageView minuteImage,
      @NonNull ImageView secondImage, @NonNull ImageView dialImage,
      @NonNull ImageView dialCenterImage, @NonNull MinuteMarkView minuteMark) {
    this.rootView = rootView;
    this.hourArc = hourArc;
    this.hourImage = hourImage;
    this.minuteImage = minuteImage;
    this.secondImage = secondImage;
    this.dialImage = dialImage;
    this.dialCenterImage = dialCenterImage;
    this.minuteMark = minuteMark;
  }

  /**
   * The narrower return type lets callers use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
