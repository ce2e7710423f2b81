/*
 * Forwards a tap to the owning MicPermissionDialog, which runs its microphone permission request.
 * The constructor stores a mode, but both switch branches make the same call, so every mode value
 * behaves alike.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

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
                // Fails fast if the owner reference is null, before calling into it.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.requestMicPermission();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.requestMicPermission();
                return;
        }
    }
}
