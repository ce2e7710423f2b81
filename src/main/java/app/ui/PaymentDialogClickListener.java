/*
 * Handles the buttons of a PaymentDialog. Mode 0 dismisses it, and any other mode starts WeChat
 * payment through the dialog's onWeChatPay callback. The payment path reads the shared static
 * WeixinApi.wxApi handle, which must be set up before the click.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.support.WeixinApi;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class PaymentDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentDialog owner;

    public PaymentDialogClickListener(PaymentDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                PaymentDialog paymentDialog = this.owner;
                Intrinsics.checkNotNullParameter(paymentDialog, "this$0");
                // A null handle means the SDK was not initialized. The click then throws a
                // RuntimeException instead of showing a message.
                IWXAPI iwxapi = WeixinApi.wxApi;
                if (iwxapi == null) {
                    throw new RuntimeException("微信SDK未初始化");
                }
                // If the WeChat app is not installed, only a toast is shown and the dialog stays
                // open.
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showShort(R.string.not_install_wechat);
                } else {
                    // The payment callback runs before dismiss is called.
                    paymentDialog.onWeChatPay.invoke();
                    paymentDialog.dismiss();
                }
                return;
        }
    }
}
