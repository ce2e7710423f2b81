package app.ui.widgets;

import android.animation.ObjectAnimator;

import com.dravabex.shizhong.ui.view.AnalogClockView;

/**
 * Fades one clock element in from transparent to opaque over three seconds; variant 0 targets the
 * hour circle, any other value the minute circle.
 */
public final class AlphaFadeTask implements Runnable {

    public AlphaFadeTask(AnalogClockView analogClockView, int variant) {
        this.variant = variant;
        this.clockView = analogClockView;
    }

    @Override public final void run() {

        switch (this.variant) {
            case 0: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        clockView.binding.hourCircleView, "alpha", new float[]{0.0f, 1.0f});
                // A repeat count of 0 runs the fade once.
                animator.setRepeatCount(0);
                animator.setDuration(3000L);
                animator.start();
                break;
            }
            default: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        clockView.binding.minuteCircleView, "alpha", new float[]{0.0f, 1.0f});
                animator.setRepeatCount(0);
                animator.setDuration(3000L);
                animator.start();
            }
        }
    }

    public final int variant;
    public final AnalogClockView clockView;
}
