/*
 * Click handler for the two OpenVipActivity purchase buttons. With no signed-in user it opens a
 * login dialog whose callback is bound to the activity; otherwise it opens a payment dialog with
 * an Alipay action and a WeChat Pay action. The type chooses which pair of actions is used, and
 * both branches are otherwise identical.
 */
package app.listener2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import app.clock.UserSession;
import app.ui.LoginDialog;
import app.ui.PaymentDialog;

import com.dravabex.shizhong.ui.activity.OpenVipActivity;

public final class OpenVipClickListener implements View.OnClickListener {

    /**
     * 0 wires the month actions; any other value wires the forever actions.
     */
    public final int type;

    public OpenVipClickListener(OpenVipActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final OpenVipActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OpenVipActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Login is checked at click time, and the login path returns without showing the
                // payment dialog.
                if (UserSession.getUserInfo() == null) {
                    LoginDialog loginDialog = new LoginDialog(new OpenVipLoginCallback(activity));
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    loginDialog.show(supportFragmentManager, "LoginDialog");
                    return;
                }
                // Both payment actions capture the activity. The dialog is shown under the tag
                // SelectPaymentDialog.
                PaymentDialog paymentDialog = new PaymentDialog(new OpenVipMonthAlipayAction(activity), new OpenVipMonthWeChatPayAction(activity));
                FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                paymentDialog.show(supportFragmentManager2, "SelectPaymentDialog");
                return;
            }
            default: {
                OpenVipActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (UserSession.getUserInfo() == null) {
                    LoginDialog loginDialog2 = new LoginDialog(new OpenVipLoginCallback(activity));
                    FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                    loginDialog2.show(supportFragmentManager3, "LoginDialog");
                    return;
                }
                // Same flow as type 0, but with the forever Alipay and WeChat Pay actions.
                PaymentDialog paymentDialog2 = new PaymentDialog(new OpenVipForeverAlipayAction(activity), new OpenVipForeverWeChatPayAction(activity));
                FragmentManager supportFragmentManager4 = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager4, "supportFragmentManager");
                paymentDialog2.show(supportFragmentManager4, "SelectPaymentDialog");
                return;
            }
        }
    }
}
