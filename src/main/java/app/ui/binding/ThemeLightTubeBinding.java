/*
 * Binds the light-tube layout's fifteen child views and its root to final fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks the views up in a fixed order:
 * the background, the six digit texts, the two colon texts, then the six images. It stops at the
 * first missing id with a NullPointerException that names it. Nothing here writes to a view;
 * callers fill them through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.GlyphTextView;

/**
 * The light-tube theme (layout theme_light_tube): the background image, the six digit texts with
 * their flip images, and the two colon texts.
 */
public final class ThemeLightTubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind passes the same root object for both rootView and rootLayout,
   * so this public field is a second handle on what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final GlyphTextView tvHourDecade;

  @NonNull
  public final GlyphTextView tvHourUnit;

  @NonNull
  public final GlyphTextView tvMinuteDecade;

  @NonNull
  public final GlyphTextView tvMinuteUnit;

  @NonNull
  public final GlyphTextView tvSecondDecade;

  @NonNull
  public final GlyphTextView tvSecondUnit;

  @NonNull
  public final GlyphTextView tvColonFirst;

  @NonNull
  public final GlyphTextView tvColonSecond;

  @NonNull
  public final ImageView ivHourDecade;

  @NonNull
  public final ImageView ivHourUnit;

  @NonNull
  public final ImageView ivMinuteDecade;

  @NonNull
  public final ImageView ivMinuteUnit;

  @NonNull
  public final ImageView ivSecondDecade;

  @NonNull
  public final ImageView ivSecondUnit;

  private ThemeLightTubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBg,
      @NonNull GlyphTextView tvHourDecade, @NonNull GlyphTextView tvHourUnit,
      @NonNull GlyphTextView tvMinuteDecade, @NonNull GlyphTextView tvMinuteUnit,
      @NonNull GlyphTextView tvSecondDecade, @NonNull GlyphTextView tvSecondUnit,
      @NonNull GlyphTextView tvColonFirst, @NonNull GlyphTextView tvColonSecond,
      @NonNull ImageView ivHourDecade, @NonNull ImageView ivHourUnit,
      @NonNull ImageView ivMinuteDecade, @NonNull ImageView ivMinuteUnit,
      @NonNull ImageView ivSecondDecade, @NonNull ImageView ivSecondUnit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivBg = ivBg;
    this.tvHourDecade = tvHourDecade;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteDecade = tvMinuteDecade;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSecondDecade = tvSecondDecade;
    this.tvSecondUnit = tvSecondUnit;
    this.tvColonFirst = tvColonFirst;
    this.tvColonSecond = tvColonSecond;
    this.ivHourDecade = ivHourDecade;
    this.ivHourUnit = ivHourUnit;
    this.ivMinuteDecade = ivMinuteDecade;
    this.ivMinuteUnit = ivMinuteUnit;
    this.ivSecondDecade = ivSecondDecade;
    this.ivSecondUnit = ivSecondUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeLightTubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeLightTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach, so inflate
    // returns the new root rather than parent and bind gets that root; parent is still passed so
    // that it decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.theme_light_tube, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation; attachToParent true with a null parent
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view under rootView; a missing one fails with its resource name, as generated
   * view binding code does.
   */
  @NonNull
  public static ThemeLightTubeBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The search starts below rootView; a view with this id but of another class fails the
      // implicit cast with ClassCastException instead of reaching the missing-view message.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_hour_decade;
      GlyphTextView tvHourDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDecade == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      GlyphTextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute_decade;
      GlyphTextView tvMinuteDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDecade == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      GlyphTextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_second_decade;
      GlyphTextView tvSecondDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDecade == null) {
        break missingId;
      }

      id = R.id.tv_second_unit;
      GlyphTextView tvSecondUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUnit == null) {
        break missingId;
      }

      // The colon texts come from tv_colon_one and tv_colon_two, so these ids do not match the
      // field names tvColonFirst and tvColonSecond.
      id = R.id.tv_colon_one;
      GlyphTextView tvColonFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvColonFirst == null) {
        break missingId;
      }

      id = R.id.tv_colon_two;
      GlyphTextView tvColonSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvColonSecond == null) {
        break missingId;
      }

      id = R.id.iv_hour_decade;
      ImageView ivHourDecade = ViewBindings.findChildViewById(rootView, id);
      if (ivHourDecade == null) {
        break missingId;
      }

      id = R.id.iv_hour_unit;
      ImageView ivHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivHourUnit == null) {
        break missingId;
      }

      id = R.id.iv_minute_decade;
      ImageView ivMinuteDecade = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteDecade == null) {
        break missingId;
      }

      id = R.id.iv_minute_unit;
      ImageView ivMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteUnit == null) {
        break missingId;
      }

      id = R.id.iv_second_decade;
      ImageView ivSecondDecade = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondDecade == null) {
        break missingId;
      }

      id = R.id.iv_second_unit;
      ImageView ivSecondUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondUnit == null) {
        break missingId;
      }

      // rootView is cast twice to fill both root parameters; with a root that is not a
      // ConstraintLayout, the first cast throws before construction.
      return new ThemeLightTubeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          ivBg, tvHourDecade, tvHourUnit, tvMinuteDecade, tvMinuteUnit, tvSecondDecade,
          tvSecondUnit, tvColonFirst, tvColonSecond, ivHourDecade, ivHourUnit, ivMinuteDecade,
          ivMinuteUnit, ivSecondDecade, ivSecondUnit);
    }
    // For example, if iv_minute_unit is absent, the twelve lookups before it succeed, id is
    // R.id.iv_minute_unit, and the message ends with that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
