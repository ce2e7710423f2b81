package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Mode 0 dismisses the update prompt; any other mode opens the store listing and then closes the
 * app.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdateDialogFragment owner;

    public UpdateClickListener(UpdateDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                int i = UpdateDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                Fragment fragment = this.owner;
                int i2 = UpdateDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Uri parse = Uri.parse("market://details?id=com.dravabex.shizhong");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the store opens as its own task and
                    // is not ended when this app exits.
                    intent.addFlags(268435456);
                    fragment.startActivity(intent);
                } catch (Exception unused) {
                    ToastUtils.showShort(2131820866);
                }
                // The exit runs whether or not the store opened, so the user cannot keep using the
                // current version.
                AppUtils.exitApp();
                return;
        }
    }
}
