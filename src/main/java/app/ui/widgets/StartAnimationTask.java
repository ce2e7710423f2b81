package app.ui.widgets;

import android.view.animation.Animation;

import com.dravabex.shizhong.ui.view.AnalogClockView;

/**
 * Starts the given animation; variant 0 runs it on the hour hand, any other value on the minute
 * hand.
 */
public final class StartAnimationTask implements Runnable {

    public StartAnimationTask(AnalogClockView analogClockView, Animation animation, int variant) {
        this.variant = variant;
        this.clockView = analogClockView;
        this.animation = animation;
    }

    @Override public final void run() {

        switch (this.variant) {
            case 0:
                clockView.binding.hourImage.startAnimation(this.animation);
                break;
            default:
                clockView.binding.minuteImage.startAnimation(this.animation);
        }
    }

    public final int variant;
    public final AnalogClockView clockView;
    public final Animation animation;
}
