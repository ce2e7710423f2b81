/*
 * Routes clicks on the about-us screen to one of two dialogs, chosen by the action code set in the
 * constructor. Code 0 shows a notice asking to confirm account logout, with a DeleteAccountAction
 * bound to the activity as its confirm action and the shared default cancel action. Any other code
 * shows the service agreement. Both dialogs are added through the activity's support fragment
 * manager under fixed tags.
 */
package app.listener2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.activity.AboutUsActivity;

import app.base.BaseDialogFragment;
import app.ui.NoticeDialog;
import app.ui.ServiceAgreementDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * 注销账号、服务协议
 */
public final class AboutUsDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the logout notice; every other value falls to the service-agreement branch.
     */
    public final int action;
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0: {
                AboutUsActivity aboutUsActivity = this.activity;
                // Throws if the activity is null, so a listener built with null fails only when
                // clicked.
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                // Title, message and confirm-button text come from string resources. The logout
                // work runs only through DeleteAccountAction, after the user confirms.
                BaseDialogFragment noticeDialog = new NoticeDialog(aboutUsActivity.getString(R.string.reportChineseVipContent), aboutUsActivity.getString(R.string.me_logout_warning),
                        aboutUsActivity.getString(R.string.me_logout), NoticeDialog.DefaultCancelAction.INSTANCE, new DeleteAccountAction(aboutUsActivity));
                FragmentManager supportFragmentManager = aboutUsActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The tag "NoticeDialog" identifies the fragment in the manager; each click adds a
                // fresh instance.
                noticeDialog.show(supportFragmentManager, "NoticeDialog");
                return;
            }
            default: {
                // 服务协议
                FragmentActivity fragmentActivity = this.activity;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                // No arguments are passed; the dialog is built with its default constructor and
                // shown under its own tag.
                BaseDialogFragment serviceAgreementDialog = new ServiceAgreementDialog();
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                serviceAgreementDialog.show(supportFragmentManager, "ServiceAgreementDialog");
                return;
            }
        }
    }

    /**
     * The action value is stored as given, with no range check; see onClick for how values map to
     * branches.
     */
    public AboutUsDialogClickListener(AboutUsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
