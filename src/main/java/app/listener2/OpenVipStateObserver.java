/*
 * Observes VIP screen data, with caseIndex choosing the branch. Case 0 follows the purchase
 * Resource: every change first dismisses a shown loading dialog, then the status ordinal picks a
 * new loading dialog, a failure toast, or the success path that calls onPaySuccess and reports a
 * purchase event. Case 1 fills the second product name, and any other index fills the main product
 * name and its formatted original price.
 */
package app.listener2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.clock.PurchasePathRecorder;
import app.model.Resource;
import app.ui.LoadingDialog;
import app.ui.binding.ActivityOpenVipBinding;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.entity.api.AppProduct;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;

public final class OpenVipStateObserver implements Observer {
    public final int caseIndex;
    public final OpenVipActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (caseIndex) {
            case 0:
                OpenVipActivity vipActivity = activity;
                Resource resource = (Resource) obj;
                // The activity's loadingDialog field is shared with the status 0 branch below,
                // which only creates a dialog while the field is null.
                LoadingDialog loadingDialog = vipActivity.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                    // The field is cleared only when the dialog was added; a dialog that exists
                    // but is not attached keeps the field set, which stops a new one from being
                    // shown for status 0.
                    vipActivity.loadingDialog = null;
                }
                // A reset (null, before each payment) only clears the dialog.
                if (resource == null) {
                    return;
                }
                // Branches go by enum position, so reordering Resource's status constants would
                // change which case runs: 0 shows loading, 1 fails, 2 succeeds, and any later
                // position does nothing.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ToastUtils.showShort(R.string.buy_success);
                            vipActivity.onPaySuccess();
                            PurchasePathRecorder.INSTANCE.reportEvent("OpenVipActivity", "vip");
                        }
                        return;
                    }
                    ToastUtils.showShort(R.string.buy_fail);
                    return;
                }
                if (vipActivity.loadingDialog == null) {
                    // Storing the dialog before showing it lets the next change find and dismiss
                    // it.
                    LoadingDialog customLoadingDialog = new LoadingDialog(null);
                    vipActivity.loadingDialog = customLoadingDialog;
                    FragmentManager supportFragmentManager = vipActivity.getSupportFragmentManager();
                    customLoadingDialog.show(supportFragmentManager, "LoadingDialog");
                    return;
                }
                return;
            case 1:
                OpenVipActivity vipActivity2 = activity;
                AppProduct appProduct = (AppProduct) obj;
                if (appProduct != null) {
                    ActivityOpenVipBinding openVipBinding = vipActivity2.binding;
                    openVipBinding.tvSecondProductName.setText(appProduct.showName);
                    return;
                }
                return;
            default:
                OpenVipActivity vipActivity3 = activity;
                AppProduct appProduct2 = (AppProduct) obj;
                if (appProduct2 != null) {
                    ActivityOpenVipBinding openVipBinding2 = vipActivity3.binding;
                    openVipBinding2.tvProductName.setText(appProduct2.showName);
                    Number number = appProduct2.originalPrice;
                    // Without an original price only the name is updated.
                    if (number != null) {
                        float floatValue = number.floatValue();
                        ActivityOpenVipBinding openVipBinding3 = vipActivity3.binding;
                        // The price is passed as a float format argument, so an originalPrice of
                        // 198 reaches the string as 198.0 and is formatted by the resource's
                        // pattern.
                        openVipBinding3.tvOriginalPrice.setText(vipActivity3.getString(R.string.forever_vip_original_price, Float.valueOf(floatValue)));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public OpenVipStateObserver(OpenVipActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
