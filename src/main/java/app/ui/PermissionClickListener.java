/*
 * Handles the two buttons of an ExitTipDialogFragment. Mode 0 only dismisses it. Any other mode
 * first opens this app's details page in system settings, where permissions can be changed, and
 * then dismisses.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.PermissionUtils;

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
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                PermissionUtils.launchAppDetailsSettings();
                owner.dismiss();
                return;
        }
    }
}
