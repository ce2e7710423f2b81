/*
 * Receives Observer callbacks for the VIP screen, with caseIndex choosing how each value is read.
 * Case 0 takes a one-shot Result holding a Boolean payment outcome: true launches a check of the
 * view model's last order in the view model's coroutine scope, false posts an error to the pay
 * result. Any other index treats the value as an AppProduct and shows its display name in the
 * third product slot.
 */
package app.listener2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.ui.binding.ActivityOpenVipBinding;
import app.viewmodel.CheckWeixinPayCoroutine;
import app.viewmodel.CheckWeixinPayExceptionHandler;
import app.viewmodel.OpenVipViewModel;
import com.dravabex.shizhong.entity.api.AppProduct;
import com.dravabex.shizhong.entity.api.PayOrder;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import result.Result;

public final class OpenVipPaymentObserver implements Observer {
    public final int caseIndex;
    public final OpenVipActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (caseIndex) {
            case 0:
                OpenVipActivity vipActivity = activity;
                Result result = (Result) obj;
                if (result != null) {
                    // each result is consumed only once
                    Object content;
                    if (result.handled) {
                        // An already handled result yields null content, which falls through to
                        // the empty return below, so a value delivered a second time does nothing.
                        content = null;
                    } else {
                        result.handled = true;
                        content = result.value;
                    }
                    Boolean isSuccess = (Boolean) content;
                    if (isSuccess != null) {
                        if (isSuccess.booleanValue()) {
                            OpenVipViewModel openVipViewModel = vipActivity.getViewModel();
                            PayOrder payOrder = openVipViewModel.lastOrder;
                            // With no stored order there is nothing to check, so a success result
                            // is dropped silently.
                            if (payOrder != null) {
                                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(openVipViewModel);
                                CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                                // The coroutine is passed the order read above and runs in
                                // viewModelScope, with an exception handler bound to the same view
                                // model.
                                BuildersKt.launch(viewModelScope, new CheckWeixinPayExceptionHandler(key, openVipViewModel), CoroutineStart.DEFAULT, new CheckWeixinPayCoroutine(openVipViewModel, payOrder));
                                return;
                            }
                            return;
                        }
                        vipActivity.getViewModel().getPayResult().postError(new Throwable("微信支付失败"));
                        return;
                    }
                    return;
                }
                return;
            default:
                OpenVipActivity vipActivity2 = activity;
                AppProduct appProduct = (AppProduct) obj;
                // A null product leaves the third name label as it was.
                if (appProduct != null) {
                    ActivityOpenVipBinding openVipBinding = vipActivity2.binding;
                    openVipBinding.tvThirdProductName.setText(appProduct.showName);
                    return;
                }
                return;
        }
    }

    public OpenVipPaymentObserver(OpenVipActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
