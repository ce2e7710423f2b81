/*
 * Holds direct references to the views of the settings layout so callers can use them without
 * their own lookups. inflate builds the layout with no parent and hands the root to bind. bind
 * looks up each of the sixteen child views by id in a fixed order, and only once all are found
 * does it pass them with the root to the constructor. The first id that finds nothing ends the
 * search and is reported by name in a NullPointerException, so bind never returns a partly bound
 * object.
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
 * The settings screen: the user row, VIP, the four switches, the gesture guide, contact, share,
 * about, log out and the ICP record link.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * The root that bind was given, cast to ConstraintLayout; it is public here and is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final View vipLayout;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final ImageView twentyFourHourSwitch;

  @NonNull
  public final ImageView doNotDisturbSwitch;

  @NonNull
  public final ImageView ivNowTimeSwitch;

  @NonNull
  public final ImageView ivSlidingFingerSwitch;

  @NonNull
  public final View gestureLayout;

  @NonNull
  public final View contactLayout;

  @NonNull
  public final View shareLayout;

  @NonNull
  public final View aboutLayout;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView beianText;

  /**
   * The constructor is public, so code other than bind can build an instance from views it found
   * itself; it stores each argument unchanged and checks none of them.
   */
  public SettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull View userLayout,
      @NonNull TextView userName,
      @NonNull TextView userIdText,
      @NonNull View vipLayout,
      @NonNull TextView vipText,
      @NonNull ImageView twentyFourHourSwitch,
      @NonNull ImageView doNotDisturbSwitch,
      @NonNull ImageView ivNowTimeSwitch,
      @NonNull ImageView ivSlidingFingerSwitch,
      @NonNull View gestureLayout,
      @NonNull View contactLayout,
      @NonNull View shareLayout,
      @NonNull View aboutLayout,
      @NonNull TextView logoutText,
      @NonNull TextView beianText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userIdText = userIdText;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
    this.twentyFourHourSwitch = twentyFourHourSwitch;
    this.doNotDisturbSwitch = doNotDisturbSwitch;
    this.ivNowTimeSwitch = ivNowTimeSwitch;
    this.ivSlidingFingerSwitch = ivSlidingFingerSwitch;
    this.gestureLayout = gestureLayout;
    this.contactLayout = contactLayout;
    this.shareLayout = shareLayout;
    this.aboutLayout = aboutLayout;
    this.logoutText = logoutText;
    this.beianText = beianText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout typed as a plain View.
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToParent false gives a detached tree whose root
    // layout_ attributes are not turned into LayoutParams; the caller must attach it or set it as
    // content.
    return bind(inflater.inflate(R.layout.setting, null, false));
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step below stores the id, looks it up and breaks out on null; e.g. if the layout lacks
    // vipText, the five earlier lookups succeed, id equals R.id.vipText at the break, and the
    // message names that view.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches below rootView, not rootView itself; its generic result is cast
      // to ImageView on assignment, so a view of another class with this id throws
      // ClassCastException here rather than taking the missing-view path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.userLayout;
      View userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userIdText;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      View vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.twentyFourHourSwitch;
      ImageView twentyFourHourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHourSwitch == null) {
        break missingId;
      }

      id = R.id.doNotDisturbSwitch;
      ImageView doNotDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbSwitch == null) {
        break missingId;
      }

      id = R.id.ivNowTimeSwitch;
      ImageView ivNowTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivNowTimeSwitch == null) {
        break missingId;
      }

      id = R.id.ivSlidingFingerSwitch;
      ImageView ivSlidingFingerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSlidingFingerSwitch == null) {
        break missingId;
      }

      id = R.id.gestureLayout;
      View gestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureLayout == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.beianText;
      TextView beianText = ViewBindings.findChildViewById(rootView, id);
      if (beianText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SettingBinding((ConstraintLayout) rootView, backButton, userLayout, userName, userIdText, vipLayout, vipText, twentyFourHourSwitch, doNotDisturbSwitch, ivNowTimeSwitch, ivSlidingFingerSwitch, gestureLayout, contactLayout, shareLayout, aboutLayout, logoutText, beianText);
    }
    // getResourceName gives the failing id in package:id/name form, which is easier to read in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
