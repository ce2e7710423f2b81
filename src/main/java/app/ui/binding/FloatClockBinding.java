/*
 * Inflates float_clock, whose root is a FrameLayout, and binds two clock views under it: a digital
 * one and a page turning one. inflate is the only factory; both children must be present, or it
 * throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.floatclock.FloatDigitalClockView;
import com.dravabex.shizhong.ui.view.floatclock.FloatPageTurningClockView;

public final class FloatClockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatDigitalClockView digitalClockView;

  @NonNull
  public final FloatPageTurningClockView pageTurningClockView;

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

  @NonNull
  public static FloatClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root, not the parent. The
    // parent, if any, still shapes the root's LayoutParams and is attached by hand below.
    View root = inflater.inflate(R.layout.float_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The digital view is checked first, so when both clock views are absent the message names
      // float_digital_clock_view.
      id = R.id.float_digital_clock_view;
      FloatDigitalClockView digitalClockView = ViewBindings.findChildViewById(root, id);
      if (digitalClockView == null) {
        break missingId;
      }

      id = R.id.float_page_turning_clock_view;
      FloatPageTurningClockView pageTurningClockView = ViewBindings.findChildViewById(root, id);
      if (pageTurningClockView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FloatClockBinding((FrameLayout) root, digitalClockView, pageTurningClockView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
