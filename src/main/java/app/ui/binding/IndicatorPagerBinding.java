/*
 * Inflates the indicator_pager layout and binds a MagicIndicator, a text label and a ViewPager2
 * under a ConstraintLayout root. The only factory takes no parent, so the root is built detached
 * and the caller adds it wherever it belongs. Four children are checked in order, and the first
 * missing ID ends the method with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /** The same pager as viewPager, under the name ClockController uses. */
  @NonNull
  public final ViewPager2 viewPagerDisplay;

  public IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.textView = textView;
    this.viewPager = viewPager;
    // Both pager fields refer to one object, so an adapter or current page set through either is
    // seen through the other.
    this.viewPagerDisplay = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater returns the layout root but builds no LayoutParams for it,
    // so the root's own layout_ attributes are not applied. The container it is later added to
    // supplies its params.
    View root = inflater.inflate(R.layout.indicator_pager, null, false);
    int id;
    missingId: {
      // linearLayout is checked first; if it is absent, the error names it before the indicator or
      // pager are looked up.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(root, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(root, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new IndicatorPagerBinding((ConstraintLayout) root, linearLayout, magicIndicator,
          textView, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
