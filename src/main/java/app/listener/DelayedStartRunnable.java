package app.listener;

import com.dravabex.shizhong.ui.activity.ClockActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A task posted to run once after a delay. For ClockActivity it fades out the first-launch hint
 * (posted 8 seconds after the hint is shown).
 */
public final class DelayedStartRunnable implements Runnable {

    public DelayedStartRunnable(ClockActivity clockActivity) {
        this.owner = clockActivity;
    }

    @Override
    public final void run() {
        // The constructor only assigns a ClockActivity, so the cast holds; a null owner throws
        // NullPointerException before the hint is touched.
        ClockActivity activity = (ClockActivity) this.owner;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.fadeOutHint();
    }

    public final Object owner;
}
