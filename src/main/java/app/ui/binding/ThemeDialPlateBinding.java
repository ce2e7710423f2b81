/*
 * Binds the dial-plate layout's eight child views to final fields through a single static bind.
 * The class has no inflate and its constructor is private, so the caller inflates the layout and
 * passes in its root. Lookups run in a fixed order and stop at the first id that has no view,
 * which is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.AnalogClockView;

/**
 * The dial-plate theme (layout theme_dial_plate): the background, the analog clock and the date,
 * year, weekday and temperature texts with their two separator dots.
 */
public final class ThemeDialPlateBinding implements ViewBinding {
  /**
   * Private here, unlike in the settings binding, so the root is reached only through getRoot,
   * which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AnalogClockView analogClockView;

  @NonNull
  public final TextView dateView;

  /**
   * Bound from view_solar_date_dot, and dotView2 from view_week_day_dot; the QianKun layout uses
   * the same id names, which works because each lookup searches only below the rootView given to
   * bind.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView yearView;

  @NonNull
  public final TextView temperatureView;

  @NonNull
  public final View dotView2;

  @NonNull
  public final TextView weekDayView;

  private ThemeDialPlateBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AnalogClockView analogClockView, @NonNull TextView dateView,
      @NonNull View dotView, @NonNull TextView yearView, @NonNull TextView temperatureView,
      @NonNull View dotView2, @NonNull TextView weekDayView) {
    this.rootView = rootView;
    this.background = background;
    this.analogClockView = analogClockView;
    this.dateView = dateView;
    this.dotView = dotView;
    this.yearView = yearView;
    this.temperatureView = temperatureView;
    this.dotView2 = dotView2;
    this.weekDayView = weekDayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeDialPlateBinding bind(@NonNull View rootView) {
    // Nested ifs do the work of a labeled block: id is reassigned before each lookup, so when a
    // check fails, control drops to the throw with that id still set; e.g. a missing tv_year
    // leaves id equal to R.id.tv_year.
    int id = R.id.view_bg;
    View background = ViewBindings.findChildViewById(rootView, id);
    if (background != null) {
      id = R.id.analog_clock_view;
      AnalogClockView analogClockView = ViewBindings.findChildViewById(rootView, id);
      if (analogClockView != null) {
        id = R.id.tv_date;
        TextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView != null) {
          id = R.id.view_solar_date_dot;
          View dotView = ViewBindings.findChildViewById(rootView, id);
          if (dotView != null) {
            id = R.id.tv_year;
            TextView yearView = ViewBindings.findChildViewById(rootView, id);
            if (yearView != null) {
              id = R.id.tv_temperature;
              TextView temperatureView = ViewBindings.findChildViewById(rootView, id);
              if (temperatureView != null) {
                id = R.id.view_week_day_dot;
                View dotView2 = ViewBindings.findChildViewById(rootView, id);
                if (dotView2 != null) {
                  id = R.id.tv_week_day;
                  TextView weekDayView = ViewBindings.findChildViewById(rootView, id);
                  if (weekDayView != null) {
                    // Only the innermost branch returns; the ConstraintLayout cast throws
                    // ClassCastException if the root is some other view type.
                    return new ThemeDialPlateBinding((ConstraintLayout) rootView, background,
                        analogClockView, dateView, dotView, yearView, temperatureView, dotView2,
                        weekDayView);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
