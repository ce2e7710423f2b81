/*
 * inflate creates the payment layout with no parent and passes the root to bind. bind requires
 * both choice views and returns them; a missing one fails with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The payment choice: imageView2 pays with Alipay, imageView3 with WeChat Pay.
 */
public final class PaymentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so the views with these IDs may be of any class; only View methods, such as
   * setting click listeners, are available without a cast.
   */
  @NonNull
  public final View imageView2;

  @NonNull
  public final View imageView3;

  public PaymentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageView2,
      @NonNull View imageView3) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates without a parent, so there is no attach option and the root's layout_
    // attributes are not resolved.
    return bind(inflater.inflate(R.layout.dialog_payment, null, false));
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id on the missing view; success returns inside the block.
    missingId: {
      id = R.id.imageView2;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      View imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PaymentDialogBinding((ConstraintLayout) rootView, imageView2, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
