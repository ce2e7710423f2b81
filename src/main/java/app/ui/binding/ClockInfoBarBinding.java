/*
 * Binds the seven views of the clock's info bar to typed fields. ClockActivityBinding.bind builds
 * it from the layout_clock view, but bind is public and works on any view whose subtree holds
 * these IDs. The lookups run in field order and stop at the first absent view, which the thrown
 * exception names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.BatteryView;

/**
 * The line of small texts on the clock screen (layout clock_info_bar, included in clock_activity):
 * date, date detail, weekday, AM/PM, weather, battery and the theme entry.
 */
public final class ClockInfoBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Bound to R.id.tv_lunar_date.
   */
  @NonNull
  public final TextView dateDetailText;

  @NonNull
  public final TextView weekdayText;

  @NonNull
  public final TextView amPmText;

  /**
   * Bound to R.id.tv_temperature.
   */
  @NonNull
  public final TextView weatherText;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final TextView themeText;

  /**
   * Private, so bind is the only way to build one and every field refers to a view that was found.
   */
  private ClockInfoBarBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView dateDetailText, @NonNull TextView weekdayText,
      @NonNull TextView amPmText, @NonNull TextView weatherText,
      @NonNull BatteryView batteryView, @NonNull TextView themeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateDetailText = dateDetailText;
    this.weekdayText = weekdayText;
    this.amPmText = amPmText;
    this.weatherText = weatherText;
    this.batteryView = batteryView;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Finds every view under rootView; a missing one fails with its resource name, as generated
   * view binding code does.
   */
  @NonNull
  public static ClockInfoBarBinding bind(@NonNull View rootView) {
    // id tracks the ID being tried. If tv_week is absent, the date and date-detail views already
    // found are discarded and the message names tv_week.
    int id = R.id.tv_date;
    TextView dateText = ViewBindings.findChildViewById(rootView, id);
    if (dateText != null) {
      id = R.id.tv_lunar_date;
      TextView dateDetailText = ViewBindings.findChildViewById(rootView, id);
      if (dateDetailText != null) {
        id = R.id.tv_week;
        TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
        if (weekdayText != null) {
          id = R.id.tv_am_pm;
          TextView amPmText = ViewBindings.findChildViewById(rootView, id);
          if (amPmText != null) {
            id = R.id.tv_temperature;
            TextView weatherText = ViewBindings.findChildViewById(rootView, id);
            if (weatherText != null) {
              id = R.id.batteryView;
              BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
              if (batteryView != null) {
                id = R.id.tv_theme;
                TextView themeText = ViewBindings.findChildViewById(rootView, id);
                if (themeText != null) {
                  // When built from clock_activity, the view with R.id.layout_clock must be a
                  // LinearLayout, or this cast throws ClassCastException.
                  return new ClockInfoBarBinding((LinearLayout) rootView, dateText,
                      dateDetailText, weekdayText, amPmText, weatherText, batteryView,
                      themeText);
                }
              }
            }
          }
        }
      }
    }
    // This exception is not caught in ClockActivityBinding.bind, so it ends that call too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
