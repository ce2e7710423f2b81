package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Mode 0 only closes the dialog; any other mode opens the app's system settings page so the user
 * can grant permissions there.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final ExitTipDialogFragment owner;

    public PermissionClickListener(ExitTipDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                int i = ExitTipDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                DialogFragment dialogFragment2 = this.owner;
                int i2 = ExitTipDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(dialogFragment2, "this$0");
                // The dialog is dismissed after the settings screen is launched, in both cases.
                PermissionUtils.launchAppDetailsSettings();
                dialogFragment2.dismiss();
                return;
        }
    }
}
