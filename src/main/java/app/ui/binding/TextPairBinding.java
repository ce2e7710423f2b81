package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only two of the four TextViews passed in are kept, plus the root.
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Argument order matters: the 2nd and 4th TextViews are stored, the 3rd and 5th and the divider
   * are ignored.
   */
  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull TextView layout, @NonNull TextView textView2,
      @NonNull TextView layout1, @NonNull View divider) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
