/*
 * Binds the login dialog layout's seven child views to public final fields. inflate builds the
 * tree with no parent, and bind looks the views up in order and throws a NullPointerException
 * naming the first id that finds nothing. As in the settings binding, the constructor and the
 * rootView field are public.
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
 * The login dialog. The names are the callers': wechatLogin is the close button, wechatLoginOption
 * and qqLogin start the WeChat and QQ logins, qqLoginOption is the agreement checkbox (its picture
 * is imageView) and shakeView is the agreement row that shakes when login is asked for unticked.
 */
public final class TimerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView wechatLogin;

  @NonNull
  public final View wechatLoginOption;

  @NonNull
  public final View qqLogin;

  @NonNull
  public final View shakeView;

  /**
   * Like qqLogin, shakeView and wechatLoginOption, this is typed as plain View, so only View
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final View qqLoginOption;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView agreementText;

  public TimerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wechatLogin,
      @NonNull View wechatLoginOption,
      @NonNull View qqLogin,
      @NonNull View shakeView,
      @NonNull View qqLoginOption,
      @NonNull ImageView imageView,
      @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.wechatLogin = wechatLogin;
    this.wechatLoginOption = wechatLoginOption;
    this.qqLogin = qqLogin;
    this.shakeView = shakeView;
    this.qqLoginOption = qqLoginOption;
    this.imageView = imageView;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout typed as a View; it is the same object as the public rootView
    // field.
    return rootView;
  }

  @NonNull
  public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
    return bind(inflater.inflate(R.layout.timer_dialog, null, false));
  }

  @NonNull
  public static TimerDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the failed lookup; e.g.
    // id equals R.id.shakeView when that view is absent and the three before it were found.
    int id;
    missingId: {
      id = R.id.wechatLogin;
      // Lookups search only below rootView; a view of the wrong class under this id throws
      // ClassCastException on assignment.
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.wechatLoginOption;
      View wechatLoginOption = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginOption == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      View qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.shakeView;
      View shakeView = ViewBindings.findChildViewById(rootView, id);
      if (shakeView == null) {
        break missingId;
      }

      id = R.id.qqLoginOption;
      View qqLoginOption = ViewBindings.findChildViewById(rootView, id);
      if (qqLoginOption == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog layout's root is not a ConstraintLayout.
      return new TimerDialogBinding((ConstraintLayout) rootView, wechatLogin, wechatLoginOption, qqLogin, shakeView, qqLoginOption, imageView, agreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
