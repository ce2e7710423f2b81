/*
 * Inflates the float_digital_clock layout and binds a background image and five GlyphTextViews
 * under a ConstraintLayout root. inflate is the only factory. It looks the six children up in a
 * fixed order inside a labeled block, returns once all are found, and otherwise falls through to
 * an exception naming the first missing ID.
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

public final class DigitalDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GlyphTextView digitalText1;

  @NonNull
  public final GlyphTextView digitalText2;

  @NonNull
  public final GlyphTextView digitalText3;

  @NonNull
  public final GlyphTextView digitalText4;

  @NonNull
  public final GlyphTextView digitalText5;

  public DigitalDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull GlyphTextView digitalText1,
      @NonNull GlyphTextView digitalText2, @NonNull GlyphTextView digitalText3,
      @NonNull GlyphTextView digitalText4, @NonNull GlyphTextView digitalText5) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.digitalText1 = digitalText1;
    this.digitalText2 = digitalText2;
    this.digitalText3 = digitalText3;
    this.digitalText4 = digitalText4;
    this.digitalText5 = digitalText5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The hour, minute and second digits are digitalText1, digitalText3 and digitalText4; the two
   * colons are digitalText2 and digitalText5.
   */
  @NonNull
  public static DigitalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent,
    // which the cast below relies on; the parent, when given, still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.float_digital_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Declared outside the labeled block so the value it last took survives a break and reaches
    // the error message.
    int id;
    // Each break missingId skips the remaining lookups and the return, landing on the lines after
    // the block. A run where all six lookups succeed leaves only through the return.
    missingId: {
      id = R.id.iv_background;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      GlyphTextView digitalText1 = ViewBindings.findChildViewById(root, id);
      if (digitalText1 == null) {
        break missingId;
      }

      id = R.id.tv_colon_one;
      GlyphTextView digitalText2 = ViewBindings.findChildViewById(root, id);
      if (digitalText2 == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      GlyphTextView digitalText3 = ViewBindings.findChildViewById(root, id);
      if (digitalText3 == null) {
        break missingId;
      }

      id = R.id.tv_second;
      GlyphTextView digitalText4 = ViewBindings.findChildViewById(root, id);
      if (digitalText4 == null) {
        break missingId;
      }

      id = R.id.tv_colon_two;
      GlyphTextView digitalText5 = ViewBindings.findChildViewById(root, id);
      if (digitalText5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DigitalDisplayBinding((ConstraintLayout) root, imageView, digitalText1,
          digitalText2, digitalText3, digitalText4, digitalText5);
    }
    // If, say, tv_minute is absent, id still holds R.id.tv_minute and the message names that
    // entry; later IDs are never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
