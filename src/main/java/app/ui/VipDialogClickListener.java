/*
 * Handles the buttons of a RewardAdDialog. Mode 0 dismisses it. Mode 1, and any mode other than 0,
 * 1 or 2, shows the rewarded video through showRewardVideo. Mode 2 logs a "vip" event under the
 * dialog's class name, opens OpenVipActivity and dismisses. VipOpenClickListener serves the same
 * dialog with a different mode numbering, so a mode value only has meaning together with its
 * listener class.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.clock.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;

public final class VipDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final RewardAdDialog owner;

    public VipDialogClickListener(RewardAdDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 1:
                RewardAdDialog rewardAdDialog = this.owner;
                Intrinsics.checkNotNullParameter(rewardAdDialog, "this$0");
                rewardAdDialog.showRewardVideo();
                return;
            case 2:
                RewardAdDialog rewardAdDialog2 = this.owner;
                Intrinsics.checkNotNullParameter(rewardAdDialog2, "this$0");
                // The event is logged before the activity starts, with the dialog's simple class
                // name as the first argument.
                EventTracker.analytics.log(RewardAdDialog.class.getSimpleName(), "vip");
                rewardAdDialog2.startActivity(new Intent(rewardAdDialog2.getContext(), OpenVipActivity.class));
                rewardAdDialog2.dismiss();
                return;
            default:
                RewardAdDialog rewardAdDialog3 = this.owner;
                Intrinsics.checkNotNullParameter(rewardAdDialog3, "this$0");
                rewardAdDialog3.showRewardVideo();
                return;
        }
    }
}
