package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.DigitalTextView2;

/**
 * Five digits, two images and two dividers; the container, guideline and layout1 arguments are not
 * stored.
 */
public final class DigitalGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DigitalTextView2 digitalText1;

  @NonNull
  public final DigitalTextView2 digitalText2;

  @NonNull
  public final DigitalTextView2 digitalText3;

  @NonNull
  public final DigitalTextView2 digitalText4;

  @NonNull
  public final DigitalTextView2 digitalText5;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * guideline is typed as an ImageView here; it and the unnamed layouts fill slots that must stay
   * in this order to keep the 4th and 5th arguments as imageView1 and imageView2.
   */
  public DigitalGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView guideline,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layout1,
      @NonNull DigitalTextView2 digitalText1, @NonNull DigitalTextView2 digitalText2,
      @NonNull DigitalTextView2 digitalText3, @NonNull DigitalTextView2 digitalText4,
      @NonNull DigitalTextView2 digitalText5, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout = layout;
    this.digitalText1 = digitalText1;
    this.digitalText2 = digitalText2;
    this.digitalText3 = digitalText3;
    this.digitalText4 = digitalText4;
    this.digitalText5 = digitalText5;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
