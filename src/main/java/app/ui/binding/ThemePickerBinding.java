/*
 * Binds the theme preview layout's pager, two icons and one text to final fields. inflate builds
 * the tree and bind finds the four views in order, stopping at the first missing id with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravabex.shizhong.R;

/**
 * The theme preview (layout theme_picker): the pager of theme pages, the close icon, the
 * unlock-by-ad icon and the login-to-unlock text.
 */
public final class ThemePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Bound from iv_close, while secondaryIcon comes from iv_unlock and actionText from tv_unlock,
   * so these field names do not follow the ids.
   */
  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView actionText;

  private ThemePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the value returned is the new layout,
    // not parent; when attaching, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.theme_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePickerBinding bind(@NonNull View rootView) {
    // The nested ifs keep id set to the last id tried; e.g. a missing iv_unlock reaches the throw
    // with id equal to R.id.iv_unlock.
    int id = R.id.view_pager_theme_preview;
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager != null) {
      id = R.id.iv_close;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon != null) {
        id = R.id.iv_unlock;
        ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondaryIcon != null) {
          id = R.id.tv_unlock;
          TextView actionText = ViewBindings.findChildViewById(rootView, id);
          if (actionText != null) {
            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ThemePickerBinding((ConstraintLayout) rootView, viewPager, primaryIcon,
                secondaryIcon, actionText);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
