/*
 * Each run builds a new ObjectAnimator on the target view's alpha property and starts it once with
 * no repeats. Two runs therefore start two independent animators on the same view.
 */
package app.ui.widgets;

import android.animation.ObjectAnimator;

import com.dravabex.shizhong.ui.view.AnalogClockView;

/**
 * Fades one clock element in from transparent to opaque over three seconds; variant 0 targets the
 * hour arc, any other value the minute marks.
 */
public final class AlphaFadeTask implements Runnable {

    public AlphaFadeTask(AnalogClockView analogClockView, int variant) {
        this.variant = variant;
        this.clockView = analogClockView;
    }

    @Override public final void run() {

        // The switch tests only 0; any other value, negative ones included, selects the minute
        // marks.
        switch (this.variant) {
            case 0: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        clockView.binding.hourArc, "alpha", new float[]{0.0f, 1.0f});
                // A repeat count of 0 plays the fade exactly once, and the view is left at alpha
                // 1.
                animator.setRepeatCount(0);
                animator.setDuration(3000L);
                animator.start();
                break;
            }
            default: {
                ObjectAnimator animator = ObjectAnimator.ofFloat(
                        clockView.binding.minuteMark, "alpha", new float[]{0.0f, 1.0f});
                animator.setRepeatCount(0);
                animator.setDuration(3000L);
                animator.start();
            }
        }
    }

    public final int variant;
    public final AnalogClockView clockView;
}
