package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both modes run the same action, so a button can use either mode and get the same result.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final MicPermissionDialog owner;

    public ActionClickListener(MicPermissionDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MicPermissionDialog micPermissionDialog = this.owner;
                int i = MicPermissionDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(micPermissionDialog, "this$0");
                // The permission request itself, including its result handling, stays within the
                // dialog.
                micPermissionDialog.requestMicPermission();
                return;
            default:
                MicPermissionDialog micPermissionDialog2 = this.owner;
                int i2 = MicPermissionDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(micPermissionDialog2, "this$0");
                micPermissionDialog2.requestMicPermission();
                return;
        }
    }
}
