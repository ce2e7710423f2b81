/*
 * Handles the clicks on the VIP purchase screen, with caseIndex, fixed at construction, choosing
 * one of three actions: 0 closes the activity, 1 starts a purchase, and any other value opens the
 * VIP service agreement. Each dialog is shown through the activity's support fragment manager
 * under its own fixed tag.
 */
package app.listener2;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.clock.UserSession;
import app.ui.LoginDialog;
import app.ui.PaymentDialog;
import app.ui.VipAgreementDialogFragment;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;

public final class OpenVipClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to the agreement
     * dialog.
     */
    public final int caseIndex;
    public final OpenVipActivity activity;

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                Activity host = activity;
                host.finish();
                return;
            case 1:
                OpenVipActivity vipActivity = activity;
                UserSession session = UserSession.INSTANCE;
                // not logged in yet: ask for login before offering payment
                if (UserSession.getUser() == null) {
                    // The login dialog gets an action bound to the activity, and this branch then
                    // returns, so what happens after login is left to that action rather than
                    // going on to payment.
                    BaseDialogFragment loginDialog = new LoginDialog(new OpenVipReloadAction(vipActivity));
                    FragmentManager supportFragmentManager = vipActivity.getSupportFragmentManager();
                    loginDialog.show(supportFragmentManager, "LoginDialog");
                    return;
                }
                // A logged-in user picks between two yearly payment actions, one per payment
                // channel, both bound to the same activity.
                BaseDialogFragment paymentDialog = new PaymentDialog(new OpenVipYearAlipayAction(vipActivity), new OpenVipYearWeChatPayAction(vipActivity));
                FragmentManager supportFragmentManager2 = vipActivity.getSupportFragmentManager();
                paymentDialog.show(supportFragmentManager2, "SelectPaymentDialog");
                return;
            default:
                FragmentActivity fragmentActivity = activity;
                BaseDialogFragment vipAgreementDialogFragment = new VipAgreementDialogFragment();
                FragmentManager supportFragmentManager3 = fragmentActivity.getSupportFragmentManager();
                vipAgreementDialogFragment.show(supportFragmentManager3, "VipServiceDialog");
                return;
        }
    }

    public OpenVipClickListener2(OpenVipActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
