/*
 * Inflates the text_pair layout with no parent and binds its views under a ConstraintLayout root.
 * inflate checks five IDs in order inside a labeled block and throws on the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * A title, a message and two text buttons, plus the root.
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Argument order matters: the 2nd and 4th TextViews are the title and message, the 3rd and 5th
   * the cancel and confirm buttons; the divider is not kept.
   */
  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull TextView cancelText, @NonNull TextView textView2,
      @NonNull TextView confirmText, @NonNull View divider) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams until a container adds it.
    View root = inflater.inflate(R.layout.text_pair, null, false);
    int id;
    missingId: {
      // The lookups follow the constructor's argument order (textView1, cancelText, textView2,
      // confirmText, divider), not the field order, so a missing cancelText is reported before a
      // missing textView2.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(root, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(root, id);
      if (cancelText == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(root, id);
      if (confirmText == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new TextPairBinding((ConstraintLayout) root, textView1, cancelText, textView2,
          confirmText, divider);
    }
    // id holds the last ID tried; when only the divider is absent, for example, it is
    // R.id.divider.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }

}
