package task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.ui.FloatClockFragment;
import com.dravabex.shizhong.service.FloatClockService;
import com.dravabex.shizhong.ui.view.CountDownTimeView;

/**
 * One task class posted by several owners; the constructor that was used sets the mode. Mode 0
 * runs after a countdown display is laid out: it records the width of the seconds field and hides
 * the separate digit fields, since only the total text is written. Mode 1 shows the floating clock
 * while its settings panel is open, so opacity changes can be seen at once.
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
