/*
 * Handles the stopwatch screen's clicks, with caseIndex choosing one of five actions: the main
 * button, reset, the white noise picker, the ringtone picker, and, for any other index, scrolling
 * the countdown scene list back to its first position. The main button reads the service's integer
 * state (4 ready, 1 running, 3 paused, 0 ended) and starts timekeeping or a countdown, pauses,
 * resumes, or reports that timing has ended. Branches write directly into fields of the activity
 * and of its StopWatchService, then call the activity's show methods to redraw.
 */
package app.listener2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.clock.CountDownReport;
import app.clock.ReportUseTimingCoroutine;
import app.clock.UserBehaviorReporter;
import app.support.ToastShower;
import app.ui.RingtoneDialog;
import app.ui.WhiteNoiseDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.CountdownScene;
import com.dravabex.shizhong.entity.WhiteNoiseScene;
import com.dravabex.shizhong.service.StopWatchService;
import com.dravabex.shizhong.ui.activity.StopWatchActivity;
import com.dravabex.shizhong.ui.view.DigitalWheelView;
import com.dravabex.shizhong.ui.view.LooperLayoutManager;
import com.dravabex.shizhong.ui.view.StopWatchRecycleView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StopWatchClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final StopWatchActivity activity;

    @Override
    public final void onClick(View view) {
        // noiseName starts null so the white noise branch can fall back to the resource text when
        // there is no service or no stored name.
        String noiseName = null;
        // Default ringtone label, used when the service has no ringtone name; the ringtone branch
        // and the custom countdown both replace it with the service's name when one exists.
        String ringtoneLabel = "震动";
        switch (caseIndex) {
            case 0:
                StopWatchActivity stopWatchActivity = activity;
                StopWatchService service = stopWatchActivity.stopWatchService;
                // A missing service gives a null state, which matches none of the branches below,
                // so the click does nothing.
                Integer state = service == null ? null : service.state;
                if (state != null && state.intValue() == 4) {
                    // ready: start timekeeping or a countdown
                    stopWatchActivity.binding.resetView.setVisibility(View.VISIBLE);
                    if (Objects.equals(stopWatchActivity.mode, "timekeeping")) {
                        StopWatchService timekeepingService = stopWatchActivity.stopWatchService;
                        if (timekeepingService != null) {
                            // The two mode flags are set before starting, and only when a service
                            // exists; the usage report below is launched either way.
                            stopWatchActivity.isTimekeeping = true;
                            stopWatchActivity.isCountingDown = false;
                            timekeepingService.startStopwatch(stopWatchActivity.mode, null);
                        }
                        // The report runs in UserBehaviorReporter.scope with an empty context, so
                        // it takes its dispatcher and job from that scope.
                        BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportUseTimingCoroutine());
                    } else {
                        if (stopWatchActivity.isCustomCountdown) {
                            // The custom countdown reads three wheel views from customTimeView;
                            // without that view nothing starts and the click ends silently.
                            View customTimeView = stopWatchActivity.customTimeView;
                            boolean started;
                            if (customTimeView != null) {
                                String hourText = ((DigitalWheelView) customTimeView.findViewById(R.id.wheel_hour)).getSelectedData();
                                String minuteText = ((DigitalWheelView) customTimeView.findViewById(R.id.wheel_minute)).getSelectedData();
                                String secondText = ((DigitalWheelView) customTimeView.findViewById(R.id.wheel_second)).getSelectedData();
                                try {
                                    // A null wheel value counts as zero, while a non-numeric one
                                    // throws NumberFormatException and ends in the same toast as a
                                    // zero total.
                                    Integer hours = hourText == null ? null : Integer.parseInt(hourText);
                                    int hourValue = hours == null ? 0 : hours.intValue();
                                    Integer minutes = minuteText == null ? null : Integer.parseInt(minuteText);
                                    int minuteValue = minutes == null ? 0 : minutes.intValue();
                                    Integer seconds = secondText == null ? null : Integer.parseInt(secondText);
                                    // Total in seconds; for example hours "01", minutes "30" and
                                    // seconds "05" give 30*60 + 1*3600 + 5 = 5405.
                                    int totalSeconds = minuteValue * 60 + hourValue * 3600 + (seconds == null ? 0 : seconds.intValue());
                                    // A total of zero or less is rejected with a toast and nothing
                                    // is started.
                                    if (totalSeconds < 1) {
                                        String message = stopWatchActivity.getString(R.string.toast_no_total_seconds);
                                        BaseApplication application = BaseApplication.Companion.getInstance();
                                        Activity topActivity = ActivityUtils.getTopActivity();
                                        // The toast is posted through the top activity's UI thread
                                        // and is skipped when there is no top activity or it is
                                        // finishing.
                                        if (topActivity != null && !topActivity.isFinishing()) {
                                            topActivity.runOnUiThread(new ToastShower(application, message, 0));
                                        }
                                        started = false;
                                    } else {
                                        StopWatchService countdownService = stopWatchActivity.stopWatchService;
                                        if (countdownService != null) {
                                            stopWatchActivity.isCountingDown = true;
                                            stopWatchActivity.isTimekeeping = false;
                                            countdownService.startStopwatch("countdown", totalSeconds);
                                        }
                                        // The chosen total is saved under the custom_time
                                        // preference key after the start call, even when no
                                        // service existed to start.
                                        SPUtils.getInstance().put("custom_time", totalSeconds);
                                        // The scene record starts with a zero length and default
                                        // labels; the service's current white noise and ringtone
                                        // names replace them when a service exists, and the real
                                        // total is set just after.
                                        CountdownScene customCountDown = new CountdownScene("自定义", stopWatchActivity.getResources().getString(R.string.dialog_select_music_wu), "震动", 0L);
                                        StopWatchService sceneService = stopWatchActivity.stopWatchService;
                                        if (sceneService != null) {
                                            String whiteNoiseName = sceneService.whiteNoiseName;
                                            // Here a missing white noise name falls back to the
                                            // resource text, while the preset scene path below
                                            // uses a literal instead.
                                            customCountDown.whiteNoise = whiteNoiseName == null ? stopWatchActivity.getResources().getString(R.string.dialog_select_music_wu) : whiteNoiseName;
                                            String ringtoneName = sceneService.ringtoneName;
                                            customCountDown.ringTongName = ringtoneName != null ? ringtoneName : ringtoneLabel;
                                        }
                                        customCountDown.countdownSecond = totalSeconds;
                                        UserBehaviorReporter.INSTANCE.reportUseScene(customCountDown);
                                        started = true;
                                    }
                                } catch (NumberFormatException e) {
                                    String message = stopWatchActivity.getString(R.string.toast_no_total_seconds);
                                    BaseApplication application = BaseApplication.Companion.getInstance();
                                    Activity topActivity = ActivityUtils.getTopActivity();
                                    if (topActivity != null && !topActivity.isFinishing()) {
                                        topActivity.runOnUiThread(new ToastShower(application, message, 0));
                                    }
                                    started = false;
                                }
                            } else {
                                started = false;
                            }
                            // Every custom countdown failure returns here, before the countdown
                            // view is shown and before isRunning is set.
                            if (!started) {
                                return;
                            }
                        } else {
                            // Position -1 means no scene was picked. Otherwise the adapter item is
                            // read one slot lower, since currentPage counts the custom time page
                            // in front of the scenes.
                            if (stopWatchActivity.currentPage == -1) {
                                ToastUtils.showShort("您还没有选择倒计时", new Object[0]);
                                return;
                            }
                            // For example currentPage 3 reads adapter item 2; the returned scene
                            // object is then updated below and reported.
                            CountdownScene countDownSceneInfo = stopWatchActivity.getSceneAdapter().getItem(stopWatchActivity.currentPage - 1);
                            StopWatchService countdownService = stopWatchActivity.stopWatchService;
                            if (countdownService != null) {
                                stopWatchActivity.isTimekeeping = false;
                                stopWatchActivity.isCountingDown = true;
                                // The scene length is narrowed to int, the same type the custom
                                // path passes to startStopwatch.
                                countdownService.startStopwatch("countdown", (int) countDownSceneInfo.countdownSecond);
                            }
                            StopWatchService sceneService = stopWatchActivity.stopWatchService;
                            // unit records whether a service was present; when it is null both
                            // labels get default values instead of the service's names.
                            Unit unit;
                            if (sceneService == null) {
                                unit = null;
                            } else {
                                String whiteNoiseName = sceneService.whiteNoiseName;
                                countDownSceneInfo.whiteNoise = whiteNoiseName == null ? "无" : whiteNoiseName;
                                String ringtoneName = sceneService.ringtoneName;
                                countDownSceneInfo.ringTongName = ringtoneName == null ? "震动" : ringtoneName;
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                countDownSceneInfo.whiteNoise = stopWatchActivity.getResources().getString(R.string.dialog_select_music_wu);
                                countDownSceneInfo.ringTongName = "震动";
                            }
                            // The scene is reported after its labels are filled in, whether or not
                            // a service started it.
                            UserBehaviorReporter.INSTANCE.reportUseScene(countDownSceneInfo);
                        }
                        // Both countdown paths reach here only after starting: the countdown view
                        // replaces the scene list and a countdown report is launched.
                        stopWatchActivity.binding.countdownView.setVisibility(View.VISIBLE);
                        stopWatchActivity.binding.recyclerCountDownScene.setVisibility(View.GONE);
                        BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, CountDownReport.INSTANCE);
                    }
                    // Every successful start, whether timekeeping or countdown, marks the activity
                    // running and redraws it in the running state.
                    stopWatchActivity.isRunning = true;
                    stopWatchActivity.showRunningState();
                } else if (state != null && state.intValue() == 1) {
                    // running: pause
                    StopWatchService pausingService = stopWatchActivity.stopWatchService;
                    if (pausingService != null) {
                        // Pausing is done in place on the service: the timer is cancelled, pending
                        // handler callbacks and messages are all removed, and all of the app's
                        // notifications are cancelled, each step skipped if its object is null.
                        CountDownTimer countDownTimer = pausingService.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        Handler handler = pausingService.handler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        NotificationManager notificationManager = pausingService.notificationManager;
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }
                        // The state is set to paused before the listener hears of it, so a
                        // listener reading the service state sees 3.
                        pausingService.state = 3;
                        StopWatchService.StopWatchListener stateListener = pausingService.listener;
                        if (stateListener != null) {
                            stateListener.onStateChanged(3);
                        }
                    }
                    // The activity flags change even when no service exists.
                    stopWatchActivity.isRunning = false;
                    stopWatchActivity.showPausedState();
                } else if (state != null && state.intValue() == 3) {
                    // paused: resume
                    StopWatchService resumingService = stopWatchActivity.stopWatchService;
                    if (resumingService != null) {
                        try {
                            // Resuming asks the service to handle a start command with type 2,
                            // using a foreground start on Android O and later, where background
                            // services cannot simply be started.
                            Intent intent = new Intent(resumingService, StopWatchService.class);
                            intent.putExtra("type", 2);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                resumingService.startForegroundService(intent);
                            } else {
                                resumingService.startService(intent);
                            }
                            // Only after the start call succeeds is the state set to running and
                            // the listener told; an exception skips both and is swallowed.
                            resumingService.state = 1;
                            StopWatchService.StopWatchListener stateListener = resumingService.listener;
                            if (stateListener != null) {
                                stateListener.onStateChanged(1);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The activity is shown as running whether or not the resume call succeeded.
                    stopWatchActivity.isRunning = true;
                    stopWatchActivity.showRunningState();
                } else if (state != null && state.intValue() == 0) {
                    // State 0 only shows a toast that timing has ended; any other state value is
                    // ignored.
                    ToastUtils.showShort("计时已结束", new Object[0]);
                }
                return;
            case 1:
                StopWatchActivity resetActivity = activity;
                // The reset branch runs only when the mode is anything other than countdown,
                // including a null mode.
                if (!Objects.equals(resetActivity.mode, "countdown")) {
                    // stopTiming is called first, then secondsLeft is read from the service, with
                    // a missing service or value treated as 0.
                    resetActivity.stopTiming();
                    StopWatchService countdownService = resetActivity.stopWatchService;
                    Integer secondsLeft = countdownService == null ? null : countdownService.secondsLeft;
                    int secondsLeftValue = secondsLeft == null ? 0 : secondsLeft.intValue();
                    // During a countdown, reset shows the seconds left and moves to paused (3)
                    // instead of ready (4), so the reset button stays visible.
                    if (resetActivity.isCountingDown) {
                        resetActivity.binding.countdownView.setText(secondsLeftValue);
                        StopWatchService pausedService = resetActivity.stopWatchService;
                        if (pausedService != null) {
                            pausedService.changeState(3);
                        }
                        resetActivity.binding.resetView.setVisibility(View.VISIBLE);
                    } else {
                        StopWatchService readyService = resetActivity.stopWatchService;
                        if (readyService != null) {
                            readyService.changeState(4);
                        }
                        resetActivity.binding.resetView.setVisibility(View.GONE);
                    }
                    // The scene list is shown again only when not counting down; during a
                    // countdown the countdown view stays.
                    if (!resetActivity.isCountingDown) {
                        resetActivity.binding.countdownView.setVisibility(View.GONE);
                        resetActivity.binding.recyclerCountDownScene.setVisibility(View.VISIBLE);
                        resetActivity.showSceneList();
                    }
                }
                return;
            case 2:
                StopWatchActivity noiseActivity = activity;
                Objects.toString(noiseActivity.stopWatchService);
                StopWatchService noiseService = noiseActivity.stopWatchService;
                if (noiseService != null) {
                    noiseName = noiseService.whiteNoiseName;
                }
                // With no service or no stored name, the dialog opens with the
                // dialog_select_music_wu resource text.
                if (noiseName == null) {
                    noiseName = noiseActivity.getString(R.string.dialog_select_music_wu);
                }
                // The dialog gets a selection action and a refresh action, both bound to this
                // activity.
                BaseDialogFragment whiteNoiseDialog = new WhiteNoiseDialog(WhiteNoiseScene.STOPWATCH_WHITE_NOISE, noiseName, new StopWatchWhiteNoiseSelectAction(noiseActivity), new StopWatchRefreshAction(noiseActivity));
                whiteNoiseDialog.show(noiseActivity.getSupportFragmentManager(), "HomePageSelectWhiteNoiseDialog");
                // The activity's controls are hidden as the dialog opens; nothing in this branch
                // shows them again.
                noiseActivity.setControlsVisible(false);
                return;
            case 3:
                StopWatchActivity ringtoneActivity = activity;
                StopWatchService ringtoneService = ringtoneActivity.stopWatchService;
                if (ringtoneService != null) {
                    String ringtoneName = ringtoneService.ringtoneName;
                    if (ringtoneName != null) {
                        ringtoneLabel = ringtoneName;
                    }
                }
                // The ringtone dialog opens on the service's current ringtone or the default
                // label, and gets select, preview and refresh actions bound to this activity.
                BaseDialogFragment ringtoneDialog = new RingtoneDialog(ringtoneLabel, new StopWatchRingToneSelectedAction(ringtoneActivity), new StopWatchRingPreviewAction(ringtoneActivity), new StopWatchRefreshAction(ringtoneActivity));
                ringtoneDialog.show(ringtoneActivity.getSupportFragmentManager(), "SelectRingtoneDialog");
                ringtoneActivity.setControlsVisible(false);
                return;
            default:
                StopWatchActivity scrollActivity = activity;
                LooperLayoutManager looperLayoutManager = scrollActivity.layoutManager;
                // Without a layout manager the scroll is skipped.
                if (looperLayoutManager != null) {
                    StopWatchRecycleView recyclerView = scrollActivity.binding.recyclerCountDownScene;
                    // A fresh RecyclerView.State is passed, and the list scrolls smoothly to
                    // position 0.
                    looperLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
                }
                return;
        }
    }

    public StopWatchClickListener(StopWatchActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
