/*
 * Binds the QianKun layout's twenty-four child views to final fields: a background, two more
 * single views, and seven groups of three. Both inflate overloads hand the inflated root to bind.
 * bind finds the views in the order the fields are declared and, at the first id with no view,
 * throws a NullPointerException naming that id. Groups are numbered first to seventh in lookup
 * order, and which reading each number holds is fixed only by the ids used in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The QianKun theme (layout theme_qian_kun): the background, the ring that slides in, the time
 * that fades in, and seven reading groups (a text with its dot and its line): the double hour,
 * the time, the date, the weekday, the year's stem-branch name, the temperature and the battery.
 */
public final class ThemeQianKunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the id iv_bg, as the light-tube layout does; R.id values are shared by name across
   * layouts, and lookups stay correct because they search only below the rootView given to bind.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * slideInView and fadeInView are bound from iv_qiankun and tv_qiankun; nothing in this class
   * moves them or changes their alpha.
   */
  @NonNull
  public final ImageView slideInView;

  @NonNull
  public final TextView fadeInView;

  /**
   * firstGroup through seventhGroup come from tv_ancient_time, tv_now_time, tv_solar_date,
   * tv_week_day, tv_lunar_year, tv_temperature and tv_battery, in that order, so reordering a
   * group means changing both its field and its lookup.
   */
  @NonNull
  public final TextView firstGroup;

  /**
   * In every group, PartOne is found by the matching view_..._dot id and PartTwo by the
   * view_..._line id, and both are typed as plain View.
   */
  @NonNull
  public final View firstGroupPartOne;

  @NonNull
  public final View firstGroupPartTwo;

  @NonNull
  public final TextView secondGroup;

  @NonNull
  public final View secondGroupPartOne;

  @NonNull
  public final View secondGroupPartTwo;

  @NonNull
  public final TextView thirdGroup;

  @NonNull
  public final View thirdGroupPartOne;

  @NonNull
  public final View thirdGroupPartTwo;

  @NonNull
  public final TextView fourthGroup;

  @NonNull
  public final View fourthGroupPartOne;

  @NonNull
  public final View fourthGroupPartTwo;

  @NonNull
  public final TextView fifthGroup;

  @NonNull
  public final View fifthGroupPartOne;

  @NonNull
  public final View fifthGroupPartTwo;

  @NonNull
  public final TextView sixthGroup;

  @NonNull
  public final View sixthGroupPartOne;

  @NonNull
  public final View sixthGroupPartTwo;

  @NonNull
  public final TextView seventhGroup;

  @NonNull
  public final View seventhGroupPartOne;

  @NonNull
  public final View seventhGroupPartTwo;

  /**
   * Private, so instances come only from bind, which passes twenty-five views by position; many
   * parameters share the View type, so swapping two of them in that call would still compile and
   * would bind the wrong views.
   */
  private ThemeQianKunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView slideInView, @NonNull TextView fadeInView, @NonNull TextView firstGroup,
      @NonNull View firstGroupPartOne, @NonNull View firstGroupPartTwo,
      @NonNull TextView secondGroup, @NonNull View secondGroupPartOne,
      @NonNull View secondGroupPartTwo, @NonNull TextView thirdGroup,
      @NonNull View thirdGroupPartOne, @NonNull View thirdGroupPartTwo,
      @NonNull TextView fourthGroup, @NonNull View fourthGroupPartOne,
      @NonNull View fourthGroupPartTwo, @NonNull TextView fifthGroup,
      @NonNull View fifthGroupPartOne, @NonNull View fifthGroupPartTwo,
      @NonNull TextView sixthGroup, @NonNull View sixthGroupPartOne,
      @NonNull View sixthGroupPartTwo, @NonNull TextView seventhGroup,
      @NonNull View seventhGroupPartOne, @NonNull View seventhGroupPartTwo) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.slideInView = slideInView;
    this.fadeInView = fadeInView;
    this.firstGroup = firstGroup;
    this.firstGroupPartOne = firstGroupPartOne;
    this.firstGroupPartTwo = firstGroupPartTwo;
    this.secondGroup = secondGroup;
    this.secondGroupPartOne = secondGroupPartOne;
    this.secondGroupPartTwo = secondGroupPartTwo;
    this.thirdGroup = thirdGroup;
    this.thirdGroupPartOne = thirdGroupPartOne;
    this.thirdGroupPartTwo = thirdGroupPartTwo;
    this.fourthGroup = fourthGroup;
    this.fourthGroupPartOne = fourthGroupPartOne;
    this.fourthGroupPartTwo = fourthGroupPartTwo;
    this.fifthGroup = fifthGroup;
    this.fifthGroupPartOne = fifthGroupPartOne;
    this.fifthGroupPartTwo = fifthGroupPartTwo;
    this.sixthGroup = sixthGroup;
    this.sixthGroupPartOne = sixthGroupPartOne;
    this.sixthGroupPartTwo = sixthGroupPartTwo;
    this.seventhGroup = seventhGroup;
    this.seventhGroupPartOne = seventhGroupPartOne;
    this.seventhGroupPartTwo = seventhGroupPartTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeQianKunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeQianKunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so inflate returns the new root rather than
    // parent; parent, when non-null, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.theme_qian_kun, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view under rootView; a missing one fails with its resource name, as generated
   * view binding code does.
   */
  @NonNull
  public static ThemeQianKunBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the block below, it holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The search covers only views below rootView; a match whose class differs from the declared
      // type throws ClassCastException on assignment, not the missing-view exception.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qiankun;
      ImageView slideInView = ViewBindings.findChildViewById(rootView, id);
      if (slideInView == null) {
        break missingId;
      }

      id = R.id.tv_qiankun;
      TextView fadeInView = ViewBindings.findChildViewById(rootView, id);
      if (fadeInView == null) {
        break missingId;
      }

      id = R.id.tv_ancient_time;
      TextView firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.view_ancient_time_dot;
      View firstGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_ancient_time_line;
      View firstGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.view_now_time_dot;
      View secondGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_now_time_line;
      View secondGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (secondGroupPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_solar_date;
      TextView thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.view_solar_date_dot;
      View thirdGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_solar_date_line;
      View thirdGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroupPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      id = R.id.view_week_day_dot;
      View fourthGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_week_day_line;
      View fourthGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroupPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_lunar_year;
      TextView fifthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroup == null) {
        break missingId;
      }

      id = R.id.view_lunar_year_dot;
      View fifthGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_lunar_year_line;
      View fifthGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroupPartTwo == null) {
        break missingId;
      }

      // tv_temperature, like tv_week_day, view_week_day_dot and view_solar_date_dot, is also an id
      // in the dial-plate layout; each binding sees only the views under its own root.
      id = R.id.tv_temperature;
      TextView sixthGroup = ViewBindings.findChildViewById(rootView, id);
      if (sixthGroup == null) {
        break missingId;
      }

      id = R.id.view_temperature_dot;
      View sixthGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (sixthGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_temperature_line;
      View sixthGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (sixthGroupPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView seventhGroup = ViewBindings.findChildViewById(rootView, id);
      if (seventhGroup == null) {
        break missingId;
      }

      id = R.id.view_battery_dot;
      View seventhGroupPartOne = ViewBindings.findChildViewById(rootView, id);
      if (seventhGroupPartOne == null) {
        break missingId;
      }

      id = R.id.view_battery_line;
      View seventhGroupPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (seventhGroupPartTwo == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root is cast to ConstraintLayout
      // here, which throws ClassCastException for any other root type.
      return new ThemeQianKunBinding((ConstraintLayout) rootView, ivBg, slideInView, fadeInView,
          firstGroup, firstGroupPartOne, firstGroupPartTwo, secondGroup, secondGroupPartOne,
          secondGroupPartTwo, thirdGroup, thirdGroupPartOne, thirdGroupPartTwo, fourthGroup,
          fourthGroupPartOne, fourthGroupPartTwo, fifthGroup, fifthGroupPartOne, fifthGroupPartTwo,
          sixthGroup, sixthGroupPartOne, sixthGroupPartTwo, seventhGroup, seventhGroupPartOne,
          seventhGroupPartTwo);
    }
    // For example, a layout without view_battery_line passes the first twenty-three lookups,
    // leaves id at R.id.view_battery_line and fails with that name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
