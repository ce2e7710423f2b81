package task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.FloatClockFragment;
import com.dravabex.shizhong.service.FloatClockService;
import com.dravabex.shizhong.ui.view.AnalogClockView;
import com.dravabex.shizhong.ui.view.CountDownTimeView;
import com.dravabex.shizhong.ui.view.theme.base.ThemeDigitalView;
import com.dravabex.shizhong.ui.view.theme.base.ThemeVisualizationView;

/**
 * One task class posted by several owners; the constructor that was used sets the mode. Mode 0
 * runs after a countdown display is laid out: it records the width of the seconds field and hides
 * the separate digit fields, since only the total text is written. Mode 1 shows the floating clock
 * while its settings panel is open, so opacity changes can be seen at once. Modes 2 to 4 are
 * steps of a theme's entrance: the visualization readings fade in a second after the theme is
 * applied, the digital theme's frame starts its blink, and the dial's hands fade in.
 */
public final class DigitalHideTask implements Runnable {
    public final int mode;
    public final Object owner;

    public DigitalHideTask(CountDownTimeView view) {
        mode = 0;
        owner = view;
    }

    public DigitalHideTask(FloatClockFragment fragment) {
        mode = 1;
        owner = fragment;
    }

    /** Posted one second after a visualization theme is applied. */
    public DigitalHideTask(ThemeVisualizationView view) {
        mode = 2;
        owner = view;
    }

    /** Posted half a second after the digital theme is built. */
    public DigitalHideTask(ThemeDigitalView view) {
        mode = 3;
        owner = view;
    }

    /** Posted 1.5 s after the dial is built, between the hour-arc and minute-arc fades. */
    public DigitalHideTask(AnalogClockView view) {
        mode = 4;
        owner = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CountDownTimeView view = (CountDownTimeView) owner;
                view.setSecondWidth(view.secondText.getWidth());
                view.hourText.setVisibility(View.GONE);
                view.hourMinuteDivider.setVisibility(View.GONE);
                view.minuteText.setVisibility(View.GONE);
                view.secondDivider.setVisibility(View.GONE);
                view.secondText.setVisibility(View.GONE);
                return;
            }
            case 2: {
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
            case 3: {
                // The clock frame starts shown; hiding it here starts the blink that setTime
                // keeps up (shown on each tick, hidden half a second later).
                ThemeDigitalView view = (ThemeDigitalView) owner;
                view.binding.imageView2.setVisibility(View.GONE);
                return;
            }
            case 4: {
                // The three hands fade in together over one second.
                AnalogClockView view = (AnalogClockView) owner;
                View[] hands = {view.binding.hourImage, view.binding.minuteImage, view.binding.secondImage};
                for (View hand : hands) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(hand, "alpha", 0.0f, 1.0f);
                    animator.setRepeatCount(0);
                    animator.setDuration(1000L);
                    animator.start();
                }
                return;
            }
            default: {
                FloatClockFragment fragment = (FloatClockFragment) owner;
                Context context = fragment.getContext();
                // The panel may already be closed when the post runs.
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(context, FloatClockService.class);
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
                return;
            }
        }
    }
}
