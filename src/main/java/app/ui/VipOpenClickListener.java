/*
 * Handles the buttons of a RewardAdDialog with its own mode numbering. Mode 1 dismisses the
 * dialog. Mode 0 and every other mode log a "vip" event, open OpenVipActivity and dismiss. The
 * default branch repeats mode 0, so only mode 1 acts differently.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.clock.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;

public final class VipOpenClickListener implements View.OnClickListener {
    public final int mode;
    public final RewardAdDialog owner;

    public VipOpenClickListener(RewardAdDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RewardAdDialog rewardAdDialog = this.owner;
                Intrinsics.checkNotNullParameter(rewardAdDialog, "this$0");
                EventTracker.analytics.log(RewardAdDialog.class.getSimpleName(), "vip");
                // The intent is built from the dialog's context, which is read before dismiss is
                // called.
                rewardAdDialog.startActivity(new Intent(rewardAdDialog.getContext(), OpenVipActivity.class));
                rewardAdDialog.dismiss();
                return;
            case 1:
                DialogFragment dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                RewardAdDialog rewardAdDialog2 = this.owner;
                Intrinsics.checkNotNullParameter(rewardAdDialog2, "this$0");
                // Same steps as mode 0: the event is logged first, then the activity starts, then
                // the dialog is dismissed.
                EventTracker.analytics.log(RewardAdDialog.class.getSimpleName(), "vip");
                rewardAdDialog2.startActivity(new Intent(rewardAdDialog2.getContext(), OpenVipActivity.class));
                rewardAdDialog2.dismiss();
                return;
        }
    }
}
