/*
 * Runnable that hides the hint view of a ClockActivity when run. The type-0 branch and the default
 * branch make the same hideHintView call, so the type code given at construction does not change
 * the effect.
 */
package app.listener2;

import com.dravabex.shizhong.ui.activity.ClockActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClockActivityTask implements Runnable {

    public final int type;

    public ClockActivityTask(ClockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final ClockActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch first checks the activity with the Kotlin not-null check and throws before
        // touching any view if it is null.
        switch (this.type) {
            case 0: {
                ClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideHintView();
                return;
            }
            default: {
                ClockActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideHintView();
                return;
            }
        }
    }
}
