/*
 * Tests the stopwatch screen against a StopWatchService that the test runs by hand. Before each
 * test, one service is created and its binder registered, so the activity's bindService reaches
 * it; deliverStarts then replays any start intents into that same service. Idling the main looper
 * moves Robolectric's clock, so the time display can be read as minutes:seconds after exact
 * intervals. The tests cover counting up with pause, resume and reset (notification 1), a
 * countdown that ends with notification 2, vibration and a result dialog, refusal of a zero
 * countdown, and choosing and previewing a ringtone.
 */
package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.entity.RingTone;
import com.dravabex.shizhong.service.StopWatchService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clock.RingToneHolder;
import app.ui.ResultDialog;
import app.ui.RingtoneDialog;
import app.ui.binding.StopWatchBinding;

/** The stopwatch screen as the clock's button opens it, bound to its timing service. */
public class StopWatchActivityTest extends HostedTest {
    /**
     * One controller per test; binding and the replayed start commands both reach its single
     * service instance, so they share its state.
     */
    private ServiceController<StopWatchService> service;

    /** The system's part: binding reaches the one service, and its start commands are delivered. */
    @Before
    public void serviceAnswersTheBind() {
        service = Robolectric.buildService(StopWatchService.class).create();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Registers onBind's binder for this component, so every bindService call from the
        // activity is answered with it.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StopWatchService.class),
                service.get().onBind(null));
    }

    private StopWatchActivity start() {
        StopWatchActivity activity = Robolectric.buildActivity(StopWatchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A non-null field means the connection callback ran during the idle, so the screen can
        // talk to the service.
        assertNotNull(activity.stopWatchService);
        return activity;
    }

    /** Runs the start commands the screen and the service sent (startForegroundService). */
    private void deliverStarts() {
        Intent next;
        // Robolectric records started services without running them. This loop drains the queue
        // and runs only StopWatchService's intents, each with flags 0 and startId 1; intents for
        // other services are dropped.
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (StopWatchService.class.getName().equals(next.getComponent().getClassName())) {
                service.withIntent(next).startCommand(0, 1);
            }
        }
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String shown(StopWatchBinding views) {
        // Joins the two text fields into the "mm:ss" form the assertions use.
        return views.clockView.minuteText.getText() + ":" + views.clockView.secondText.getText();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void stopwatchCountsPausesResumesAndResets() {
        StopWatchBinding views = start().binding;
        click(views.imageView);
        deliverStarts();
        // After the start command is delivered, 65 seconds of looper time reads as 01:05, and the
        // foreground notification with id 1 is posted.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertEquals("01:05", shown(views));
        assertNotNull(Shadows.shadowOf(notifications()).getNotification(1));

        click(views.imageView); // pause
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // While paused, ten more seconds leave the display at 01:05.
        assertEquals("01:05", shown(views));

        click(views.imageView); // resume
        deliverStarts();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Counting resumes from 01:05, so five more seconds give 01:10; the paused ten seconds are
        // not counted.
        assertEquals("01:10", shown(views));

        click(views.resetView);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("00:00", shown(views));
        // Reset hides its own button and removes notification 1.
        assertEquals(View.GONE, views.resetView.getVisibility());
        assertNull(Shadows.shadowOf(notifications()).getNotification(1));
    }

    @Test
    public void countdownFromTheCustomTimeEndsWithTheBellAndVibration() {
        // Seeds 75 before the screen starts. After 15 seconds, 75 - 15 = 60 reads 01:00, and the
        // next 61 seconds carry the countdown past zero.
        com.blankj.utilcode.util.SPUtils.getInstance().put("custom_time", 75);
        StopWatchActivity activity = start();
        StopWatchBinding views = activity.binding;
        // rightLayout switches the screen to countdown mode before the start button is pressed.
        click(views.rightLayout);
        click(views.imageView);
        deliverStarts();
        // The countdown view becomes visible as soon as counting starts.
        assertEquals(View.VISIBLE, views.countdownView.getVisibility());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("01:00", views.countdownView.totalText.getText().toString());

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertNotNull(Shadows.shadowOf(notifications()).getNotification(2));
        ShadowVibrator vibrator = Shadows.shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        ResultDialog result = (ResultDialog) activity.getSupportFragmentManager().findFragmentByTag("ResultDialog");
        assertNotNull(result);
        assertFalse(activity.isCountingDown);

        // Stopped by the system rather than by the bell, the service stops vibrating.
        service.destroy();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void countdownOfNoTimeIsRefused() {
        StopWatchActivity activity = start();
        click(activity.binding.rightLayout);
        click(activity.binding.imageView); // the wheels stand at 00:00:00
        ShadowLooper.idleMainLooper();
        // With all wheels at zero, the start button only shows the no-time toast.
        assertEquals(activity.getString(R.string.toast_no_total_seconds), ShadowToast.getTextOfLatestToast());
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Every queued intent is drained, and none may carry a type extra.
            assertFalse(next.hasExtra("type")); // only the bind, no start command
        }
        assertFalse(activity.isCountingDown);
    }

    @Test
    public void ringtonePickerDownloadsPreviewsAndKeepsTheChosenTone() {
        // The list as this start loaded it (its local paths lie in this app's files folder).
        String files = PathUtils.getExternalAppFilesPath();
        // RingToneHolder loads asynchronously. The first entry's local path starting with this
        // app's files path shows that the list comes from this process's load.
        waitFor(() -> {
            List<RingTone> list = RingToneHolder.INSTANCE.getRingTones();
            return list != null && String.valueOf(list.get(0).getAudioLocalUrl()).startsWith(files);
        });
        RingTone bell = RingToneHolder.INSTANCE.getRingTones().get(0);
        assertEquals("bell", bell.name);
        // Robolectric's shadow media player needs media info registered for a data source before
        // it can prepare it; this gives the bell a three-second length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bell.getAudioLocalUrl()), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        StopWatchActivity activity = start();
        // Before any choice, the label shows the app's default text asserted here.
        assertEquals("震动", activity.binding.thirdTextView.getText().toString());

        click(activity.binding.thirdImageView);
        RingtoneDialog dialog = (RingtoneDialog) activity.getSupportFragmentManager().findFragmentByTag("SelectRingtoneDialog");
        View row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        click(row);
        // Choosing the row downloads the tone and sets the service's ringtoneName asynchronously;
        // the wait ends once the name is set.
        waitFor(() -> "bell".equals(activity.stopWatchService.ringtoneName));
        assertTrue(new File(bell.getAudioLocalUrl()).length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second of looper time lets the preview prepare and start playing.
        assertTrue(dialog.mediaPlayer.isPlaying());

        click(dialog.binding.getRoot());
        // Tapping the dialog's root releases the preview player and clears the field to null; the
        // chosen name then shows on the screen.
        assertNull(dialog.mediaPlayer);
        assertEquals("bell", activity.binding.thirdTextView.getText().toString());
    }
}
