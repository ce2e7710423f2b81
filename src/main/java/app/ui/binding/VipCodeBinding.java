/*
 * Holds the four child views of the VIP code page under a ConstraintLayout root. The binding is
 * built in one of two ways: inflate creates the page with no parent, while bind wraps a view that
 * is already inflated. bind looks up each child by its id in a fixed order and passes them all to
 * the constructor. The first child not found stops the lookup and ends in a NullPointerException
 * that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The VIP code page of the WeChat guide: the QR picture with its save button, and the user id with
 * the button that copies the VIP code.
 */
public final class VipCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView copyButton;

  public VipCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrImage,
      @NonNull TextView saveButton,
      @NonNull TextView userIdText,
      @NonNull TextView copyButton) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.saveButton = saveButton;
    this.userIdText = userIdText;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a window or container itself.
    return bind(inflater.inflate(R.layout.fragment_vip_code, null, false));
  }

  @NonNull
  public static VipCodeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the error path below; the block itself can only end in
    // that return or a break.
    missingId: {
      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.userIdText;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new VipCodeBinding((ConstraintLayout) rootView, qrImage, saveButton, userIdText, copyButton);
    }
    // getResourceName turns the int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
