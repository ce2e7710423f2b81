/*
 * View binding for the activity_open_vip layout. inflate inflates the layout without a parent and
 * hands the root to bind. bind looks up every required child by id in a fixed order and builds the
 * binding, or throws an error that names the first view it did not find. Each field is final and
 * is set once by the constructor, so a binding always holds all eleven views.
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
 * The VIP screen: the user line and the three products (month, year, forever), each a tappable
 * row with its name, the first also with its original price, and the link to the VIP agreement.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView userText;

  /**
   * Declared as a plain View, so the row can be any view type in the layout.
   */
  @NonNull
  public final View productLayout;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final View secondProductLayout;

  @NonNull
  public final TextView tvSecondProductName;

  @NonNull
  public final View thirdProductLayout;

  @NonNull
  public final TextView tvThirdProductName;

  @NonNull
  public final TextView agreementText;

  public ActivityOpenVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView userText,
      @NonNull View productLayout,
      @NonNull TextView tvProductName,
      @NonNull TextView tvOriginalPrice,
      @NonNull View secondProductLayout,
      @NonNull TextView tvSecondProductName,
      @NonNull View thirdProductLayout,
      @NonNull TextView tvThirdProductName,
      @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.userText = userText;
    this.productLayout = productLayout;
    this.tvProductName = tvProductName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.secondProductLayout = secondProductLayout;
    this.tvSecondProductName = tvSecondProductName;
    this.thirdProductLayout = thirdProductLayout;
    this.tvThirdProductName = tvThirdProductName;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // places it, for example as the activity's content view.
    return bind(inflater.inflate(R.layout.activity_open_vip, null, false));
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // id keeps the last id that was looked up, so after a break the error message can name the
    // view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's descendants for the given id.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.productLayout;
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.secondProductLayout;
      View secondProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondProductLayout == null) {
        break missingId;
      }

      id = R.id.tvSecondProductName;
      TextView tvSecondProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondProductName == null) {
        break missingId;
      }

      id = R.id.thirdProductLayout;
      View thirdProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdProductLayout == null) {
        break missingId;
      }

      id = R.id.tvThirdProductName;
      TextView tvThirdProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdProductName == null) {
        break missingId;
      }

      id = R.id.agreementText;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityOpenVipBinding((ConstraintLayout) rootView, backButton, userText, productLayout, tvProductName, tvOriginalPrice, secondProductLayout, tvSecondProductName, thirdProductLayout, tvThirdProductName, agreementText);
    }
    // getResourceName gives the full resource name of the id; a layout that lacks agreementText,
    // for example, reports a name ending in "id/agreementText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
