/*
 * Handles the buttons of an UpdateDialogFragment. Mode 0 dismisses it. Any other mode opens this
 * app's page in an app store through a market URI and then exits the app.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;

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
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // If no activity can handle the market URI, startActivity throws, and the
                // exception is caught to show a toast instead.
                try {
                    Uri uri = Uri.parse("market://details?id=com.dravabex.shizhong");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // A new task, so the store opens as its own task and is not ended when this
                    // app exits.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.startActivity(intent);
                } catch (Exception unused) {
                    ToastUtils.showShort(R.string.not_install_application_store);
                }
                // This runs after the try in both outcomes, so the app exits whether or not the
                // store opened.
                AppUtils.exitApp();
                return;
        }
    }
}
