/*
 * Handles the two buttons of a ResultDialog. Mode 0 runs the dialog's onClosed callback, and any
 * other mode runs its onConfirm callback. Each path then dismisses the dialog, so the callback
 * runs before dismiss is called.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final ResultDialog owner;

    public DialogButtonListener(ResultDialog owner, int mode) {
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
                owner.onConfirm.invoke();
                owner.dismiss();
                return;
        }
    }
}
