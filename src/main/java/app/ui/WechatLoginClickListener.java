package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.clock.UserSession;
import app.listener2.NoopAction;
import kotlin.jvm.internal.Intrinsics;
import com.dravabex.shizhong.ui.activity.WechatGuideActivity;

/**
 * Mode 0 closes the theme picker; any other mode opens the guide when a user is signed in, and
 * otherwise shows login first.
 */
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
                ThemePickerDialog themePickerDialog = this.owner;
                int i = ThemePickerDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(themePickerDialog, "this$0");
                themePickerDialog.onClosed.invoke();
                themePickerDialog.dismiss();
                return;
            default:
                ThemePickerDialog themePickerDialog2 = this.owner;
                int i2 = ThemePickerDialog.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(themePickerDialog2, "this$0");
                UserSession userSession = UserSession.INSTANCE;
                if (UserSession.getCurrentUser() == null) {
                    // The login dialog is a child of the picker, so it is tied to the picker's
                    // lifecycle.
                    BaseDialogFragment loginDialog = new LoginDialog(NoopAction.INSTANCE);
                    FragmentManager childFragmentManager = themePickerDialog2.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    loginDialog.show(childFragmentManager, "LoginDialog");
                } else {
                    themePickerDialog2.startActivity(new Intent(themePickerDialog2.getContext(), WechatGuideActivity.class));
                }
                return;
        }
    }
}
