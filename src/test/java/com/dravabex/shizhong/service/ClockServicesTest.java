/*
 * Checks the hourly chime service and the floating clock service by driving the clock screen, or
 * the services directly, and reading the service starts and stops that Robolectric records. Time
 * is controlled through the test server's time offset: the rule shifts it before the app starts
 * for tests whose names begin with onTheHour, networkTime shifts it during a test, and TrueTime is
 * initialised again each time so the app reads the new time. After each test the offset is set
 * back to zero and TrueTime is asked once more. Service start requests queue up, so tests drain
 * that queue before the step whose requests they count.
 */
package com.dravabex.shizhong.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.ui.activity.ClockActivity;
import com.dravabex.shizhong.ui.view.GlyphTextView;
import com.dravabex.shizhong.ui.view.floatclock.BaseFloatClockView;
import com.instacart.library.truetime.TrueTime;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.support.AlarmSounds;
import app.ui.FloatClockFragment;
import config.ServerHost;

/** The services the clock starts: the hourly chime and the floating clock. */
@Config(qualifiers = "land")
public class ClockServicesTest extends HostedTest {
    /**
     * The app's settings store; HostedTest clears it after each test, so every test begins with
     * the defaults.
     */
    private static final SPUtils SETTINGS = SPUtils.getInstance("com.blankj.utilcode");

    /**
     * Network time is set this many milliseconds before the hour, and the tests then run the
     * looper for twice as long, so the hour falls midway through.
     */
    private static final long LEAD = 15_000;
    /**
     * Set by the rule only for onTheHour tests; any other test leaves it at the time the test
     * object was made.
     */
    private final Calendar hour = Calendar.getInstance();

    /**
     * Before the app starts (and asks for the time), the network time runs to LEAD before a whole
     * hour, at least an hour ahead so no hour this machine is in: the clock's ticks reach it as
     * its looper runs.
     */
    @Rule
    public final TestWatcher beforeStart = new TestWatcher() {
        @Override
        protected void starting(Description description) {
            // The shift depends on the method name, so a renamed chime test must keep the prefix.
            if (!description.getMethodName().startsWith("onTheHour")) return;
            long now = System.currentTimeMillis();
            // Two hours ahead, cut back to the whole hour, lands one to two hours ahead. For
            // example, 10:25 gives 12:25, cut to 12:00, and the offset is 12:00 minus 15 s minus
            // 10:25, which is 1 h 34 min 45 s.
            hour.setTimeInMillis(now + TimeUnit.HOURS.toMillis(2));
            hour.set(Calendar.MINUTE, 0);
            hour.set(Calendar.SECOND, 0);
            hour.set(Calendar.MILLISECOND, 0);
            server.setTimeOffset(hour.getTimeInMillis() - LEAD - now);
        }
    };

    @After
    public void trueTimeBackInStep() throws Exception {
        // Only zeroing the offset would leave TrueTime holding the shifted answer, which would
        // carry over to later tests in the same process.
        server.setTimeOffset(0);
        TrueTime.build().withNtpHost(ServerHost.ntpHost(BaseApplication.NTP_HOST)).initialize();
    }

    /** The next start of the given service that the app asked for, run as the system would. */
    private static <T extends android.app.Service> ServiceController<T> nextStart(Class<T> service) {
        // Drains the recorded start requests and returns the first one for this class. Requests
        // for other services that come before it are consumed and lost; with no match, the test
        // fails.
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(next.getComponent().getClassName())) {
                // Runs onCreate, then onStartCommand with flags 0 and startId 1.
                return Robolectric.buildService(service, next).create().startCommand(0, 1);
            }
        }
        throw new AssertionError(service.getSimpleName() + " not started");
    }

    /**
     * The player belongs to a process-wide singleton and stays null until a chime has created it,
     * which is why chimes checks for null.
     */
    private static MediaPlayer chimePlayer() {
        return AlarmSounds.INSTANCE.getMediaPlayer();
    }

    @Test
    public void onTheHourTheClockChimesWithANotificationAndTheSpokenHour() throws Exception {
        // Every sound reports a duration of 2000 ms, so a chime finishes 2 s after it starts
        // playing; the 3 s idle below relies on this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2_000, 0));
        // Asked again now, so TrueTime holds this start's answer and not a slower one.
        networkTime(hour.getTimeInMillis() - LEAD);

        Robolectric.buildActivity(ClockActivity.class).setup();
        // 30 s of looper time; the clock's ticks cross the hour 15 s in and ask for the chime
        // service.
        ShadowLooper.idleMainLooper(2 * LEAD, TimeUnit.MILLISECONDS);

        ServiceController<HourlyAlarmService> chime = nextStart(HourlyAlarmService.class);
        Notification shown = Shadows.shadowOf(chime.get()).getLastForegroundNotification();
        // The chime uses notification id 3, while the floating clock uses 4.
        assertEquals(3, Shadows.shadowOf(chime.get()).getLastForegroundNotificationId());
        // HOUR_OF_DAY is the 24-hour local hour, so a 14:00 target expects 现在是14点整.
        assertEquals(String.format(Locale.ENGLISH, "现在是%d点整", hour.get(Calendar.HOUR_OF_DAY)),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowLooper.idleMainLooper();
        assertTrue(chimePlayer().isPlaying());
        // 3 s is longer than the 2 s sound, so playback has completed and the service has left the
        // foreground.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(Shadows.shadowOf(chime.get()).isForegroundStopped());
        chime.destroy();
    }

    @Test
    public void chimeIsSilentWhenOffAndInQuietHours() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2_000, 0));
        // With the defaults, 23 chimes. With do-not-disturb on, 22 and 8 are silent while 9 still
        // chimes. Turning setting_now_time off then silences 12 as well.
        assertTrue(chimes(23));
        SETTINGS.put("setting_do_not_disturb", true);
        assertFalse(chimes(22));
        assertFalse(chimes(8));
        assertTrue(chimes(9));
        SETTINGS.put("setting_now_time", false);
        assertFalse(chimes(12));
    }

    private static boolean chimes(int hour) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HourlyAlarmService.class).putExtra("speakHour", hour);
        ServiceController<HourlyAlarmService> chime = Robolectric.buildService(HourlyAlarmService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        boolean playing = chimePlayer() != null && chimePlayer().isPlaying();
        // The service must stop itself exactly when it stays silent, and keep running when it
        // plays.
        assertEquals(!playing, Shadows.shadowOf(chime.get()).isStoppedBySelf());
        chime.destroy();
        return playing;
    }

    @Test
    public void floatingClockPanelShowsTheOverlayClockAndItsOpacity() {
        // The overlay permission is granted before the panel is opened, so turning the clock on
        // needs no permission notice.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        ClockActivity activity = controller.get();
        // The sound button opens the floating clock panel, which is then found by its fragment
        // tag.
        activity.viewBinding.soundButton.performClick();
        ShadowLooper.idleMainLooper();
        FloatClockFragment panel = (FloatClockFragment) activity.getSupportFragmentManager().findFragmentByTag("FloatClockFragment");
        panel.binding.textView2.performClick();
        assertTrue(SETTINGS.getBoolean("IS_OPEN_FLOATING"));
        // Back on the panel (as from the permission settings), the clock shows.
        controller.pause().resume();
        // One second of looper time lets the panel's delayed start of the service run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ServiceController<FloatClockService> floating = nextStart(FloatClockService.class);
        assertEquals(4, Shadows.shadowOf(floating.get()).getLastForegroundNotificationId());
        BaseFloatClockView clock = overlayClock(floating);
        assertEquals(View.VISIBLE, clock.clockBinding.digitalClockView.getVisibility());
        Calendar now = Calendar.getInstance();
        String minute = clock.clockBinding.digitalClockView.digitalClockBinding.digitalText3.getText();
        int shown = Integer.parseInt(minute);
        // floorMod accepts a shown minute from one before to one after the current minute,
        // wrapping at the hour. With now at minute 0, a shown 59 gives floorMod(-58, 60) = 2 and
        // passes, while a shown 2 gives 3 and fails.
        assertTrue(minute, Math.floorMod(shown - now.get(Calendar.MINUTE) + 1, 60) <= 2);

        // The background slider stores its opacity, which the clock service follows.
        SeekBar background = panel.binding.seekBar1;
        // The listener is called directly with fromUser set to true; progress 51 must be stored as
        // 0.2, within 0.001.
        Shadows.shadowOf(background).getOnSeekBarChangeListener().onProgressChanged(background, 51, true);
        assertEquals(0.2f, SETTINGS.getFloat("key_floating_clock_background"), 0.001f);

        // Leaving the panel stops the clock (it shows again once the app goes to the background).
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) ;
        // The queue of stopped services was drained just before, so the next entry is the stop
        // that dismissing the panel causes.
        panel.dismiss();
        ShadowLooper.idleMainLooper();
        Intent stopped = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(FloatClockService.class.getName(), stopped.getComponent().getClassName());
        floating.destroy();

        // Home: at the app's first trip to the background the clock shows over the other apps.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        // Pausing and stopping the only activity drops UtilCode's count of started activities to
        // zero, which reports a trip to the background; nextStart fails if no floating clock start
        // follows.
        controller.pause().stop();
        nextStart(FloatClockService.class).destroy();
    }

    /** Network time from now on, as the app's TrueTime is told it. */
    private static void networkTime(long millis) throws Exception {
        // The offset is measured from the machine's clock now, and TrueTime is asked again so the
        // app uses the new time at once.
        server.setTimeOffset(millis - System.currentTimeMillis());
        TrueTime.build().withNtpHost(ServerHost.ntpHost(BaseApplication.NTP_HOST)).initialize();
    }

    /** The clock the service shows over the other apps. */
    private static BaseFloatClockView overlayClock(ServiceController<FloatClockService> floating) {
        // Returns the first floating clock view the window manager holds, or null when the service
        // has added none.
        WindowManager windows = (WindowManager) floating.get().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view instanceof BaseFloatClockView) return (BaseFloatClockView) view;
        }
        return null;
    }

    private static ServiceController<FloatClockService> floatingClock() {
        ShadowSettings.setCanDrawOverlays(true);
        // Starts the service directly, with no request from the app, and grants the overlay
        // permission it needs to add its window.
        return Robolectric.buildService(FloatClockService.class).create().startCommand(0, 1);
    }

    @Test
    public void onTheHourAFloatingClockStartedTwiceChimesOnce() throws Exception {
        networkTime(hour.getTimeInMillis() - LEAD);
        // A second onStartCommand, startId 2, on the same service instance: the service handles
        // two starts.
        ServiceController<FloatClockService> floating = floatingClock().startCommand(0, 2);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        // The requests made while starting were drained, so only chime requests made while the
        // hour passes are counted.
        ShadowLooper.idleMainLooper(2 * LEAD, TimeUnit.MILLISECONDS);
        int chimes = 0;
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (HourlyAlarmService.class.getName().equals(next.getComponent().getClassName())) chimes++;
        }
        // Two starts must still give exactly one chime request for the hour.
        assertEquals(1, chimes);
        floating.destroy();
    }

    @Test
    public void twelveHourClocksShowTheHourAfterMidnightAsTwelve() throws Exception {
        SETTINGS.put("setting_24_hour", false);
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        // 00:30 tomorrow, local time, so the hour shown in 12-hour mode must be 12 and not 0.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 30);
        networkTime(midnight.getTimeInMillis());
        ServiceController<FloatClockService> floating = floatingClock();
        assertEquals("12", overlayClock(floating).clockBinding.digitalClockView.digitalClockBinding.digitalText1.getText());
        floating.destroy();

        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // One second lets the screen's first tick write the hour.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("12", ((GlyphTextView) activity.findViewById(R.id.tv_hour)).getText());
    }

    @Test
    public void keepClosedOnTheOverlayNoticeLeavesTheFloatingClockOff() {
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        controller.get().viewBinding.soundButton.performClick();
        ShadowLooper.idleMainLooper();
        FloatClockFragment panel = (FloatClockFragment) controller.get().getSupportFragmentManager().findFragmentByTag("FloatClockFragment");
        panel.binding.textView2.performClick();
        controller.pause().resume(); // no overlay permission: the panel asks for it
        ShadowLooper.idleMainLooper();
        // Choosing cancel on the permission notice must leave the floating setting off.
        panel.getChildFragmentManager().findFragmentByTag("NoticeDialog").requireView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(SETTINGS.getBoolean("IS_OPEN_FLOATING"));

        ShadowSettings.setCanDrawOverlays(true); // allowed later, in the phone's settings
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        // The start queue was drained first, so the null below shows that going to the background
        // started nothing while the setting is off.
        controller.pause().stop();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
