/*
 * Binds an already inflated panel: a content layout, a constraint Group, an image, two seek bars
 * whose IDs name background and text alpha, and several text views. There is no inflate method.
 * bind receives the root, checks eleven child IDs in a fixed order and passes all of them to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class SeekBarPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group only references other views by ID, so changing its visibility changes
   * the referenced views together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatSeekBar seekBar1;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Of 12 arguments only 8 are stored: nested, bgAlphaText, textAlphaText and titleText are dropped, so
   * textView1 is the 9th argument, not the 8th.
   */
  public SeekBarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nested, @NonNull ConstraintLayout contentLayout,
      @NonNull Group group, @NonNull ImageView imageView,
      @NonNull AppCompatSeekBar seekBar1, @NonNull AppCompatSeekBar seekBar2,
      @NonNull TextView bgAlphaText, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textAlphaText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.group = group;
    this.imageView = imageView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the panel's views under rootView; the first id with no view is named in the
   * exception.
   */
  @NonNull
  public static SeekBarPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives each break and is still readable
    // after the block.
    int id;
    missingId: {
      // constraint_root is looked up below rootView, so it must be a descendant; the root itself
      // is not matched even if it carries this ID.
      id = R.id.constraint_root;
      ConstraintLayout nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.cons_container;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group_floating_clock_alpha;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_float_window;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // seek_bar_bg_alpha maps to seekBar1 and seek_bar_text_alpha to seekBar2. Both are
      // AppCompatSeekBar, so only argument position keeps them apart.
      id = R.id.seek_bar_bg_alpha;
      AppCompatSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_alpha;
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.tv_bg_alpha;
      TextView bgAlphaText = ViewBindings.findChildViewById(rootView, id);
      if (bgAlphaText == null) {
        break missingId;
      }

      // tv_floating_clock_desc and tv_floating_clock_switch land in textView1 and textView2, the
      // 9th and 10th constructor arguments.
      id = R.id.tv_floating_clock_desc;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_floating_clock_switch;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_text_alpha;
      TextView textAlphaText = ViewBindings.findChildViewById(rootView, id);
      if (textAlphaText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new SeekBarPanelBinding((ConstraintLayout) rootView, nested, contentLayout, group,
          imageView, seekBar1, seekBar2, bgAlphaText, textView1, textView2, textAlphaText, titleText);
    }
    // If, say, only tv_title is missing, all ten earlier lookups succeed, id ends as
    // R.id.tv_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
