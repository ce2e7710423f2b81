/*
 * Gives typed access to the floating page-turning clock's views. inflate loads layout
 * float_page_turning_clock, looks up each required child by id and builds the binding from them,
 * or throws if any is absent. The constructor only stores the references, so each field is set
 * once and only read afterwards. A digit's flip card and its two decorations share the same
 * number, 1 to 6.
 */
package databinding;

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
import com.dravabex.shizhong.ui.view.FlipLayout;

/**
 * The floating page-turning clock: a background image and six flip cards (flipLayout1 to 6 are
 * the hour tens, hour ones, minute tens, minute ones, second tens and second ones), each with a
 * decoration image at its left (firstDecoration) and right (secondDecoration) edge.
 */
public final class PageTurningClockBinding implements ViewBinding {
  /**
   * The layout's top view. inflate casts the inflated root to ConstraintLayout, so the layout must
   * start with one or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id iv_background.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under id flip_hour_decade. flipLayout2 to 6 follow in the order flip_hour_unit,
   * flip_minute_decade, flip_minute_unit, flip_second_decade and flip_second_unit.
   */
  @NonNull
  public final FlipLayout flipLayout1;

  @NonNull
  public final FlipLayout flipLayout2;

  @NonNull
  public final FlipLayout flipLayout3;

  @NonNull
  public final FlipLayout flipLayout4;

  @NonNull
  public final FlipLayout flipLayout5;

  @NonNull
  public final FlipLayout flipLayout6;

  /**
   * Found under iv_hour_decade_left_anchor. firstDecorationN pairs with flipLayoutN, so for
   * example firstDecoration6 comes from iv_second_unit_left_anchor.
   */
  @NonNull
  public final ImageView firstDecoration1;

  @NonNull
  public final ImageView firstDecoration2;

  @NonNull
  public final ImageView firstDecoration3;

  @NonNull
  public final ImageView firstDecoration4;

  @NonNull
  public final ImageView firstDecoration5;

  @NonNull
  public final ImageView firstDecoration6;

  /**
   * Right-edge counterparts from the matching right_anchor ids in the same digit order; for
   * example, secondDecoration3 comes from iv_minute_decade_right_anchor.
   */
  @NonNull
  public final ImageView secondDecoration1;

  @NonNull
  public final ImageView secondDecoration2;

  @NonNull
  public final ImageView secondDecoration3;

  @NonNull
  public final ImageView secondDecoration4;

  @NonNull
  public final ImageView secondDecoration5;

  @NonNull
  public final ImageView secondDecoration6;

  /**
   * Stores each view as given, with no lookup or check. Parameters follow the field order, so
   * anyone building it by hand must pass the cards, then the left and right decorations, each in
   * digit order 1 to 6.
   */
  public PageTurningClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      imageView, @NonNull FlipLayout flipLayout1, @NonNull FlipLayout flipLayout2, @NonNull
      FlipLayout flipLayout3, @NonNull FlipLayout flipLayout4, @NonNull FlipLayout flipLayout5,
      @NonNull FlipLayout flipLayout6, @NonNull ImageView firstDecoration1, @NonNull ImageView
      firstDecoration2, @NonNull ImageView firstDecoration3, @NonNull ImageView firstDecoration4,
      @NonNull ImageView firstDecoration5, @NonNull ImageView firstDecoration6, @NonNull ImageView
      secondDecoration1, @NonNull ImageView secondDecoration2, @NonNull ImageView secondDecoration3,
      @NonNull ImageView secondDecoration4, @NonNull ImageView secondDecoration5, @NonNull ImageView
      secondDecoration6) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.flipLayout1 = flipLayout1;
    this.flipLayout2 = flipLayout2;
    this.flipLayout3 = flipLayout3;
    this.flipLayout4 = flipLayout4;
    this.flipLayout5 = flipLayout5;
    this.flipLayout6 = flipLayout6;
    this.firstDecoration1 = firstDecoration1;
    this.firstDecoration2 = firstDecoration2;
    this.firstDecoration3 = firstDecoration3;
    this.firstDecoration4 = firstDecoration4;
    this.firstDecoration5 = firstDecoration5;
    this.firstDecoration6 = firstDecoration6;
    this.secondDecoration1 = secondDecoration1;
    this.secondDecoration2 = secondDecoration2;
    this.secondDecoration3 = secondDecoration3;
    this.secondDecoration4 = secondDecoration4;
    this.secondDecoration5 = secondDecoration5;
    this.secondDecoration6 = secondDecoration6;
  }

  /**
   * Returns the same ConstraintLayout that inflate produced, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, then looks up its 19 required child views. A null parent is acceptable
   * only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static PageTurningClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root the parent's layout
    // params without attaching it, so attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.float_page_turning_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup, so when a lookup fails and the block is left, it still holds
    // the id of the view that was not found.
    int id;
    // Every lookup breaks out of this labeled block on null; only running to its end returns a
    // binding.
    missingId: {
      id = R.id.iv_background;
      // findChildViewById searches the views below root. Lookups run in field order, so the first
      // absent view is the one reported.
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.flip_hour_decade;
      FlipLayout flipLayout1 = ViewBindings.findChildViewById(root, id);
      if (flipLayout1 == null) {
        break missingId;
      }

      id = R.id.flip_hour_unit;
      FlipLayout flipLayout2 = ViewBindings.findChildViewById(root, id);
      if (flipLayout2 == null) {
        break missingId;
      }

      id = R.id.flip_minute_decade;
      FlipLayout flipLayout3 = ViewBindings.findChildViewById(root, id);
      if (flipLayout3 == null) {
        break missingId;
      }

      id = R.id.flip_minute_unit;
      FlipLayout flipLayout4 = ViewBindings.findChildViewById(root, id);
      if (flipLayout4 == null) {
        break missingId;
      }

      id = R.id.flip_second_decade;
      FlipLayout flipLayout5 = ViewBindings.findChildViewById(root, id);
      if (flipLayout5 == null) {
        break missingId;
      }

      id = R.id.flip_second_unit;
      FlipLayout flipLayout6 = ViewBindings.findChildViewById(root, id);
      if (flipLayout6 == null) {
        break missingId;
      }

      id = R.id.iv_hour_decade_left_anchor;
      ImageView firstDecoration1 = ViewBindings.findChildViewById(root, id);
      if (firstDecoration1 == null) {
        break missingId;
      }

      id = R.id.iv_hour_unit_left_anchor;
      ImageView firstDecoration2 = ViewBindings.findChildViewById(root, id);
      if (firstDecoration2 == null) {
        break missingId;
      }

      id = R.id.iv_minute_decade_left_anchor;
      ImageView firstDecoration3 = ViewBindings.findChildViewById(root, id);
      if (firstDecoration3 == null) {
        break missingId;
      }

      id = R.id.iv_minute_unit_left_anchor;
      ImageView firstDecoration4 = ViewBindings.findChildViewById(root, id);
      if (firstDecoration4 == null) {
        break missingId;
      }

      id = R.id.iv_second_decade_left_anchor;
      ImageView firstDecoration5 = ViewBindings.findChildViewById(root, id);
      if (firstDecoration5 == null) {
        break missingId;
      }

      id = R.id.iv_second_unit_left_anchor;
      ImageView firstDecoration6 = ViewBindings.findChildViewById(root, id);
      if (firstDecoration6 == null) {
        break missingId;
      }

      id = R.id.iv_hour_decade_right_anchor;
      ImageView secondDecoration1 = ViewBindings.findChildViewById(root, id);
      if (secondDecoration1 == null) {
        break missingId;
      }

      id = R.id.iv_hour_unit_right_anchor;
      ImageView secondDecoration2 = ViewBindings.findChildViewById(root, id);
      if (secondDecoration2 == null) {
        break missingId;
      }

      id = R.id.iv_minute_decade_right_anchor;
      ImageView secondDecoration3 = ViewBindings.findChildViewById(root, id);
      if (secondDecoration3 == null) {
        break missingId;
      }

      id = R.id.iv_minute_unit_right_anchor;
      ImageView secondDecoration4 = ViewBindings.findChildViewById(root, id);
      if (secondDecoration4 == null) {
        break missingId;
      }

      id = R.id.iv_second_decade_right_anchor;
      ImageView secondDecoration5 = ViewBindings.findChildViewById(root, id);
      if (secondDecoration5 == null) {
        break missingId;
      }

      id = R.id.iv_second_unit_right_anchor;
      ImageView secondDecoration6 = ViewBindings.findChildViewById(root, id);
      if (secondDecoration6 == null) {
        break missingId;
      }

      // Reached only when all 19 views were found.
      return new PageTurningClockBinding((ConstraintLayout) root, imageView, flipLayout1,
          flipLayout2, flipLayout3, flipLayout4, flipLayout5, flipLayout6, firstDecoration1,
          firstDecoration2, firstDecoration3, firstDecoration4, firstDecoration5, firstDecoration6,
          secondDecoration1, secondDecoration2, secondDecoration3, secondDecoration4,
          secondDecoration5, secondDecoration6);
    }
    // Turns the numeric id into its full resource name, for example
    // com.dravabex.shizhong:id/flip_minute_unit, so the message names the absent view.
    String missingId = root.getResources().getResourceName(id);
    // No partial binding is returned; if attachToParent was true, root has already been added to
    // parent when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
