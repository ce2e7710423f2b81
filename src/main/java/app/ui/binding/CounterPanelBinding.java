package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.DigitalTextView2;

/**
 * Keeps six of eleven views passed in; the others exist only as constructor slots.
 */
public final class CounterPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DigitalTextView2 digitalText;

  /**
   * imageView1 is the 5th argument and imageView2 the 7th, with imageView3 in between unstored, so
   * positions must match.
   */
  public CounterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView3,
      @NonNull ImageView imageView2, @NonNull TextView textView,
      @NonNull TextView unitText, @NonNull DigitalTextView2 digitalText, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.digitalText = digitalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
