package task;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.ui.FloatClockFragment;
import com.dravabex.shizhong.service.FloatClockService;

import com.dravabex.shizhong.ui.view.AnalogClockView;
import com.dravabex.shizhong.ui.view.CountDownTimeView;
import com.dravabex.shizhong.ui.view.theme.base.ThemeDigitalView;
import com.dravabex.shizhong.ui.view.theme.base.ThemeVisualizationView;

/**
 * A one-shot step of a view's entrance, posted with a delay by the view it belongs to; kind picks
 * the view type, fixed by the constructor used, and run() casts owner back to it.
 */
public final class DigitalHideTask implements Runnable {
    /**
     * 0 to 4, one per constructor; run() casts owner by it, so the kind and the owner's type must
     * always match.
     */
    public final int kind;
    public final Object owner;

    /**
     * Private, so a kind can only be paired with an owner through the typed constructors.
     */
    private DigitalHideTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Posted one second after a visualization theme is applied. */
    public DigitalHideTask(ThemeVisualizationView view) {
        this(0, view);
    }

    /** Posted half a second after the digital theme is built. */
    public DigitalHideTask(ThemeDigitalView view) {
        this(1, view);
    }

    /** Posted 1.5 s after the dial is built, between the hour-arc and minute-arc fades. */
    public DigitalHideTask(AnalogClockView view) {
        this(2, view);
    }

    /** Posted by a countdown display once it is laid out. */
    public DigitalHideTask(CountDownTimeView view) {
        this(3, view);
    }

    /** Posted 200 ms after the floating clock panel resumes with the clock on. */
    public DigitalHideTask(FloatClockFragment fragment) {
        this(4, fragment);
    }

    @Override
    public final void run() {
        // Kind 2, the dial, is handled by the default branch.
        switch (kind) {
            case 0: {
                // The readings fade in and the sound-level circle pops up once the theme's intro
                // has had a second to play.
                ThemeVisualizationView view = (ThemeVisualizationView) owner;
                view.fadeIn(view.binding.digitalText1);
                view.fadeIn(view.binding.digitalText4);
                view.fadeIn(view.binding.digitalText5);
                view.fadeIn(view.binding.digitalText6);
                view.fadeIn(view.binding.digitalText7);
                view.fadeIn(view.binding.digitalText8);
                view.fadeIn(view.binding.digitalText9);
                view.fadeIn(view.binding.batteryView);
                view.pulse(view.binding.view6, 1000L);
                return;
            }
            case 1: {
                // The clock frame starts shown; hiding it here starts the blink that setTime
                // keeps up (shown on each tick, hidden half a second later).
                ThemeDigitalView view = (ThemeDigitalView) owner;
                view.binding.imageView2.setVisibility(View.GONE);
                return;
            }
            case 3: {
                // Only the total text is written on each tick, so the separate digit fields are
                // hidden; the width of the seconds field is kept.
                CountDownTimeView view = (CountDownTimeView) owner;
                // Read before the fields are hidden below.
                view.setSecondWidth(view.secondText.getWidth());
                view.hourText.setVisibility(View.GONE);
                view.hourMinuteDivider.setVisibility(View.GONE);
                view.minuteText.setVisibility(View.GONE);
                view.secondDivider.setVisibility(View.GONE);
                view.secondText.setVisibility(View.GONE);
                return;
            }
            case 4: {
                // The floating clock shows while its panel is open, so opacity changes can be
                // seen at once; closing the panel stops it.
                FloatClockFragment fragment = (FloatClockFragment) owner;
                Context context = fragment.getContext();
                // The fragment may have been detached by the time the 200 ms delay ends; in that
                // case nothing is started.
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(context, FloatClockService.class);
                // From Android O a service started in the background must be started as a
                // foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
                return;
            }
            // Reached by kind 2, the dial.
            default: {
                // The three hands fade in together over one second.
                AnalogClockView view = (AnalogClockView) owner;
                View[] hands = {view.binding.hourImage, view.binding.minuteImage, view.binding.secondImage};
                for (View hand : hands) {
                    // Each hand goes from fully transparent to fully opaque, all three ending at
                    // the same moment.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(hand, "alpha", 0.0f, 1.0f);
                    animator.setRepeatCount(0);
                    animator.setDuration(1000L);
                    animator.start();
                }
            }
        }
    }
}
