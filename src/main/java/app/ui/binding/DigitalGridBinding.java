/*
 * Binds an already inflated view of the digital theme. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind checks thirteen child IDs in nested order,
 * passes them all to the constructor, which keeps those exposed as fields, and getRoot returns the
 * root that was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.GlyphTextView;

/**
 * Five digit texts, three images and two dividers of the digital theme (layout theme_digital); the
 * container and clockFrameLayout arguments are not stored.
 */
public final class DigitalGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GlyphTextView tvDate;

  @NonNull
  public final GlyphTextView tvHour;

  @NonNull
  public final GlyphTextView tvMinute;

  @NonNull
  public final GlyphTextView tvTemperature;

  @NonNull
  public final GlyphTextView tvWeek;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The unnamed layouts fill slots that must stay in this order to keep the 4th and 5th arguments
   * as imageView1 and imageView2.
   */
  public DigitalGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout clockFrameLayout,
      @NonNull GlyphTextView tvDate, @NonNull GlyphTextView tvHour,
      @NonNull GlyphTextView tvMinute, @NonNull GlyphTextView tvTemperature,
      @NonNull GlyphTextView tvWeek, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout = layout;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvTemperature = tvTemperature;
    this.tvWeek = tvWeek;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds every view under rootView; a missing one fails with its resource name, as generated
   * view binding code does.
   */
  @NonNull
  public static DigitalGridBinding bind(@NonNull View rootView) {
    // The order of these checks is the order in which missing views are reported: only the first
    // absent ID is named, even when later ones are absent too.
    int id = R.id.container_clock;
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      // iv_clock_point is bound as imageView3, while iv_clock_bg and iv_clock_frame become
      // imageView1 and imageView2, so the field numbers do not follow lookup order.
      id = R.id.iv_clock_point;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 != null) {
        id = R.id.iv_clock_bg;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 != null) {
          id = R.id.iv_clock_frame;
          ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
          if (imageView2 != null) {
            id = R.id.layout_clock;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout != null) {
              id = R.id.constraint_clock_frame;
              ConstraintLayout clockFrameLayout = ViewBindings.findChildViewById(rootView, id);
              if (clockFrameLayout != null) {
                id = R.id.tv_date;
                GlyphTextView tvDate = ViewBindings.findChildViewById(rootView, id);
                if (tvDate != null) {
                  // tv_hour and tv_minute use the same R.id constants as the float digital clock
                  // binding. Each lookup searches only below rootView, so the match is the first
                  // view under this root, in child order, that carries the ID.
                  id = R.id.tv_hour;
                  GlyphTextView tvHour = ViewBindings.findChildViewById(rootView, id);
                  if (tvHour != null) {
                    id = R.id.tv_minute;
                    GlyphTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
                    if (tvMinute != null) {
                      id = R.id.tv_temperature;
                      GlyphTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
                      if (tvTemperature != null) {
                        id = R.id.tv_week;
                        GlyphTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
                        if (tvWeek != null) {
                          // The dividers are looked up as plain View, so a view of any type with
                          // these IDs passes the check.
                          id = R.id.divider1;
                          View divider1 = ViewBindings.findChildViewById(rootView, id);
                          if (divider1 != null) {
                            id = R.id.divider2;
                            View divider2 = ViewBindings.findChildViewById(rootView, id);
                            if (divider2 != null) {
                              // The cast requires the view handed to bind to be a
                              // ConstraintLayout; otherwise it throws ClassCastException after all
                              // thirteen lookups succeed.
                              return new DigitalGridBinding((ConstraintLayout) rootView, container,
                                  imageView3, imageView1, imageView2, layout, clockFrameLayout, tvDate,
                                  tvHour, tvMinute, tvTemperature, tvWeek, divider1, divider2);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // If, for instance, only tv_week is absent, id still holds R.id.tv_week and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
