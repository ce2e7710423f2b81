package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Two seek bars with their labels, grouped so one Group can toggle several views' visibility
 * together.
 */
public final class SeekBarPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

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
   * Of 12 arguments only 8 are stored: nested, textView, textView3 and textView4 are dropped, so
   * textView1 is the 9th argument, not the 8th.
   */
  public SeekBarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nested, @NonNull ConstraintLayout contentLayout,
      @NonNull Group group, @NonNull ImageView imageView,
      @NonNull AppCompatSeekBar seekBar1, @NonNull AppCompatSeekBar seekBar2,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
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

}
