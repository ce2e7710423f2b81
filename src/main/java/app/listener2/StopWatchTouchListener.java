/*
 * One touch listener serves two targets, chosen by the constructor used. On a StopWatchActivity
 * view, a press stops the countdown picker from scrolling until release. An
 * ImagePreviewDialogFragment is told when a touch ends. Both branches return false, so the view's
 * own touch handling still runs.
 */
package app.listener2;

import android.view.MotionEvent;
import android.view.View;

import app.ui.ImagePreviewDialogFragment;
import com.dravabex.shizhong.ui.activity.StopWatchActivity;

public final class StopWatchTouchListener
        implements android.view.View.OnTouchListener {

    public final int mode;
    /**
     * Holds whichever object the constructor received; onTouch casts it according to mode.
     */
    public final Object target;

    public StopWatchTouchListener(ImagePreviewDialogFragment dialog) {
        mode = 1;
        target = dialog;
    }

    public StopWatchTouchListener(StopWatchActivity stopwatchActivity) {
        mode = 0;
        target = stopwatchActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (mode) {

            case 0: {

                StopWatchActivity stopwatchActivity = (StopWatchActivity) target;
                // Keep the time picker from scrolling while this view is being touched
                if (stopwatchActivity.lockPickerOnTouch) {
                    // Moves between down and up are ignored; cancel is handled like up, so an
                    // interrupted gesture does not leave scrolling disabled.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        stopwatchActivity.binding.recyclerCountDownScene.setCanScroll(false);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        stopwatchActivity.binding.recyclerCountDownScene.setCanScroll(true);
                    }
                }
                return false;
            }

            default: {

                ImagePreviewDialogFragment dialog = (ImagePreviewDialogFragment) target;
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    dialog.onTouchReleased();
                }
                return false;
            }
        }
    }
}
