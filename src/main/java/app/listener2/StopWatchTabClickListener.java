/*
 * Handles taps on the stopwatch screen's two tabs and its reset button by changing the activity's
 * mode, flags and bound views and, when one is bound, its StopWatchService.
 */
package app.listener2;

import android.app.NotificationManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import com.dravabex.shizhong.service.StopWatchService;
import com.dravabex.shizhong.ui.activity.StopWatchActivity;

/**
 * One click listener class serves the two tabs and the reset button; the mode passed at
 * construction picks the behaviour: 0 shows the timekeeping tab, 1 resets, and any other value
 * shows the countdown tab (showCountdownTab).
 */
public final class StopWatchTabClickListener
        implements android.view.View.OnClickListener {

    /**
     * This is fixed at construction and picks the branch that onClick runs.
     */
    public final int mode;
    public final StopWatchActivity activity;

    public StopWatchTabClickListener(StopWatchActivity stopwatchActivity, int mode) {
        this.mode = mode;
        activity = stopwatchActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0: {

                // Switch the screen to the timekeeping tab
                if (!"timekeeping".equals(activity.mode)) {
                    activity.mode = "timekeeping";
                    activity.binding.countdownPanel.setVisibility(View.GONE);
                    activity.binding.countdownIndicator.setVisibility(View.GONE);
                    activity.binding.timekeepingTab.setTextColor(Color.parseColor("#F0F0F0"));
                    activity.binding.timekeepingIndicator.setVisibility(View.VISIBLE);
                    // The 30 alpha prefix dims the inactive tab label to about 19% opacity.
                    activity.binding.countdownTab.setTextColor(Color.parseColor("#30F0F0F0"));
                    activity.binding.countdownView.setVisibility(View.GONE);
                    activity.binding.clockView.setVisibility(View.VISIBLE);
                    activity.binding.recyclerCountDownScene.setVisibility(View.GONE);
                    // The service is set to state 4 if a countdown was running and to state 3
                    // below if timekeeping was; with neither flag set, only the display changes.
                    if (activity.isCountingDown) {
                        StopWatchService service = activity.stopWatchService;
                        if (service != null) {
                            service.changeState(4);
                        }
                    }
                    // If timekeeping is in progress, the reset button stays visible; otherwise the
                    // clock shows zero and reset is hidden.
                    if (activity.isTimekeeping) {
                        StopWatchService service = activity.stopWatchService;
                        if (service != null) {
                            service.changeState(3);
                        }
                        activity.binding.resetView.setVisibility(View.VISIBLE);
                    } else {
                        activity.binding.clockView.setText(0);
                        activity.binding.resetView.setVisibility(View.GONE);
                    }
                }

                return;
            }

            case 1: {

                // Stop and reset whichever timer is shown
                if ("timekeeping".equals(activity.mode)) {
                    activity.updateTimeText(0, 0);
                    activity.binding.resetView.setVisibility(View.GONE);
                } else {
                    activity.resetCountdown();
                }
                activity.isTimekeeping = false;
                activity.isCountingDown = false;
                activity.isRunning = false;
                // With no bound service, only the flags and the display are cleared.
                StopWatchService service = activity.stopWatchService;
                if (service != null) {
                    // Teardown order: cancel the timer, drop every queued handler callback and
                    // message (null matches all of them), clear notifications, then zero the
                    // remaining seconds.
                    CountDownTimer countDownTimer = service.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Handler handler = service.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    NotificationManager notificationManager = service.notificationManager;
                    if (notificationManager != null) {
                        notificationManager.cancelAll();
                    }
                    service.secondsLeft = 0;
                    // The state is written directly and the listener is notified by hand with the
                    // same value 4; changeState is not called.
                    service.state = 4;
                    StopWatchService.StopWatchListener stateListener = service.listener;
                    if (stateListener != null) {
                        stateListener.onStateChanged(4);
                    }
                }
                activity.binding.clockView.setText(0);
                // This runs after all flags are cleared, so the controls reflect the stopped
                // state.
                activity.updateControls();

                return;
            }

            default: {

                activity.showCountdownTab();

                return;
            }
        }
    }
}
