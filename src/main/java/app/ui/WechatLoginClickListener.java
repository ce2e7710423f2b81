/*
 * Handles the buttons of a ThemePickerDialog. Mode 0 runs its onClosed callback and then dismisses
 * it. Any other mode opens WechatGuideActivity for a logged-in user, or shows a LoginDialog
 * otherwise. On that second path the picker stays open.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.clock.UserSession;
import app.listener2.NoopAction;
import kotlin.jvm.internal.Intrinsics;
import com.dravabex.shizhong.ui.activity.WechatGuideActivity;

public final class WechatLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemePickerDialog owner;

    public WechatLoginClickListener(ThemePickerDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onClosed.invoke();
                owner.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null result from getCurrentUser is treated as logged out.
                if (UserSession.getCurrentUser() == null) {
                    // The login dialog is built with NoopAction.INSTANCE as its action. It is
                    // shown in this dialog's child fragment manager under the tag "LoginDialog",
                    // so it belongs to this dialog rather than the activity.
                    BaseDialogFragment loginDialog = new LoginDialog(NoopAction.INSTANCE);
                    FragmentManager childFragmentManager = owner.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    loginDialog.show(childFragmentManager, "LoginDialog");
                } else {
                    owner.startActivity(new Intent(owner.getContext(), WechatGuideActivity.class));
                }
                return;
        }
    }
}
