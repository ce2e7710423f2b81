/*
 * Starts the clock screen in landscape under Robolectric and checks what it shows and how it
 * reacts. The checks cover the skin loaded from bundled asset configs, the size and hour format
 * from stored settings, the info bar's date, weekday, battery and weather, the text line from the
 * database, backgrounds and white noise, touch gestures, and the buttons that open other screens
 * or dialogs. Tests write settings into the UtilCode preferences or the database before the
 * activity is built. They then advance the main looper by set amounts so delayed work runs. Time
 * checks allow a minute of drift, because the real clock keeps running during the test.
 */
package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.BackgroundType;
import com.dravabex.shizhong.entity.ClockBackgroundJsonAdapter;
import com.dravabex.shizhong.entity.skin.Skin;
import com.dravabex.shizhong.repo.dao.AppDatabase;
import com.dravabex.shizhong.entity.skin.SkinJsonAdapter;
import com.dravabex.shizhong.ui.view.ClockPageTurningView;
import com.dravabex.shizhong.ui.view.GlyphTextView;
import com.dravabex.shizhong.ui.view.FlipLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import app.ui.ClockController;
import app.ui.ClockListFragment;
import app.ui.FloatClockFragment;
import app.ui.ThemeListFragment;
import app.ui.WhiteNoiseDialog;
import app.viewmodel.ClockViewModel;
import app.ui.binding.ClockActivityBinding;
import config.AppState;

/** The clock screen as the app starts it after the splash. */
@Config(qualifiers = "land")
public class ClockActivityTest extends HostedTest {

    /**
     * This preferences file holds the clock's settings; the white noise entry below goes to the
     * default SPUtils instance instead.
     */
    private static final SPUtils SETTINGS = SPUtils.getInstance("com.blankj.utilcode");

    private static ClockActivity start() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        // Advancing one second lets work posted with short delays during start-up run before any
        // assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Stores a bundled skin (assets skins/skin_<name>/config.json) as the style list does. */
    private static void storeSkin(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("skins/skin_" + name + "/config.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The skin is parsed with the app's own Moshi adapter and saved through the
            // application, as the style list does.
            Skin skin = new SkinJsonAdapter(AppState.getMoshi()).fromJson(json);
            BaseApplication.getInstance().saveSkin(skin);
        }
    }

    /** The shown time is now, give or take a minute (ticks and TrueTime), on a 12 or 24 h dial. */
    private static void assertNow(String hour, String minute, int hours) {
        Calendar now = Calendar.getInstance();
        // Both times are converted to minutes since midnight.
        int shown = Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
        int expected = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // The check passes if shown is within one minute of expected, modulo the dial. On a 12 h
        // dial at 13:05 showing 01:05: 65 - 785 + 1 = -719, and floorMod(-719, 720) = 1, which is
        // at most 2.
        assertTrue(hour + ":" + minute + " shown at " + now.getTime(), Math.floorMod(shown - expected + 1, hours * 60) <= 2);
    }

    /** What was shown at start is what the clock said then or says now (a minute may turn between). */
    private static void assertShownThenOrNow(String shown, Calendar then, java.util.function.Function<Calendar, String> format) {
        String now = format.apply(Calendar.getInstance());
        // The check passes if the text matches either the moment before start or the current
        // moment, which covers a minute turning over during start.
        assertTrue(shown + " shown", shown.equals(format.apply(then)) || shown.equals(now));
    }

    private static String text(View view, int id) {
        // GlyphTextView's getText returns the text as a String here, so it compares directly.
        return ((GlyphTextView) view.findViewById(id)).getText();
    }

    private static String digit(FlipLayout flip) {
        // A flip card's first child holds its current digit.
        return ((GlyphTextView) flip.getChildAt(0)).getText();
    }

    @Test
    public void digitalSkinShowsTheTimeInTheStoredSizeAndHourFormat() throws Exception {
        storeSkin("show_time2");
        // Size 2, the 12-hour format and seconds turned off together select the width table
        // checked at the end.
        SETTINGS.put("setting_clock_size_key", 2);
        SETTINGS.put("setting_24_hour", false);
        SETTINGS.put("显示秒钟", false);
        Calendar then = Calendar.getInstance();
        ClockActivity activity = start();
        ClockActivityBinding views = activity.viewBinding;

        assertEquals(View.VISIBLE, views.digitalClock.getVisibility());
        assertEquals(View.GONE, views.pageTurningClock.getVisibility());
        String hour = text(views.digitalClock, R.id.tv_hour);
        // The 12-hour format keeps the hour at 12 or below.
        assertTrue(hour, Integer.parseInt(hour) <= 12);
        assertNow(hour, text(views.digitalClock, R.id.tv_minute), 12);
        assertShownThenOrNow(views.infoBar.amPmText.getText().toString(), then,
                c -> c.get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午");
        // Without seconds the narrow table applies: size 2 is 58% of the long side.
        assertEquals(View.GONE, views.digitalClock.findViewById(R.id.tv_second).getVisibility());
        // This is the larger layout dimension; for example, a root 1920 wide gives (int)(1920 *
        // 0.58) = 1113.
        int longSide = Math.max(views.getRoot().getWidth(), views.getRoot().getHeight());
        assertEquals((int) (longSide * 0.58), views.clockContainer.getLayoutParams().width);
    }

    @Test
    public void pageTurningSkinTurnsItsCardsToTheTime() throws Exception {
        storeSkin("page_turning_show_time3");
        ClockActivity activity = start();
        ClockPageTurningView clock = activity.viewBinding.pageTurningClock;
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.digitalClock.getVisibility());

        // The cards turn once the skin's card pictures have loaded (Glide, off the main thread).
        long until = System.currentTimeMillis() + 10_000;
        // Real sleeps let Glide's background threads finish, and idling the main looper delivers
        // their results; after ten seconds the loop stops and the assertions report any failure.
        while (!clock.allClockReady && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Two more seconds of looper time let the ready cards turn to the current time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The four card digits are joined into hour and minute strings and checked on a 24 h dial.
        assertNow(digit(clock.hourDecadeFlip) + digit(clock.hourUnitFlip),
                digit(clock.minuteDecadeFlip) + digit(clock.minuteUnitFlip), 24);
        assertEquals(View.VISIBLE, clock.getFlipContainer().getVisibility());
    }

    @Test
    public void infoBarShowsDateWeekdayAndBatteryFromTheBroadcast() {
        SETTINGS.put("显示电量", true);
        Calendar then = Calendar.getInstance();
        ClockActivity activity = start();
        ClockActivityBinding views = activity.viewBinding;

        // The expected date is the zero-padded day, then the month, then the four-digit year;
        // Calendar months start at 0, hence the +1.
        assertShownThenOrNow(views.infoBar.dateText.getText().toString(), then, c -> String.format("%02d/%02d/%d",
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)));
        String[] weekdays = activity.getResources().getStringArray(R.array.weekStrsCn);
        assertShownThenOrNow(views.infoBar.weekdayText.getText().toString(), then,
                c -> weekdays[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7]);
        assertEquals(View.VISIBLE, views.indicatorText.getVisibility());

        // The broadcast carries only the level extra; the receiver handles it once the looper
        // runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, views.infoBar.batteryView.getVisibility());
        assertEquals(37, views.infoBar.batteryView.getPower());
    }

    @Test
    public void weatherOnShowsTheLiveWeatherOfThisMachinesPlace() {
        SETTINGS.put("显示天气", true);
        TextView weather = start().viewBinding.infoBar.weatherText;
        waitFor(() -> "多云23℃".contentEquals(weather.getText())); // 127.0.0.1 is 深圳市 in the AMap stand-in
        assertEquals(View.VISIBLE, weather.getVisibility());
        // Only the first recorded weather request is checked for its city parameter.
        assertEquals("440300", server.hits("/v3/weather/weatherInfo").get(0).query.get("city"));
    }

    @Test
    public void clockTextLineShowsTheSelectedText() {
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        TextView line = controller.get().viewBinding.tvClockText;
        // Nothing chosen yet: the built-in text that the text list marks as chosen.
        waitFor(() -> line.length() > 0);
        assertEquals("忠于自己 热爱生活", line.getText().toString());

        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance().getOpenHelper().getWritableDatabase();
        // This user row is inserted with isSelect set to 1 so that it becomes the selected text
        // once the screen reloads.
        db.execSQL("insert into clock_text (clockTextString, isSystem, isSelect) values ('早睡早起', 0, 1)");
        try {
            // Pausing and resuming makes the screen reload the selected text.
            controller.pause().resume();
            waitFor(() -> "早睡早起".contentEquals(line.getText()));
            assertEquals("早睡早起", line.getText().toString());
        } finally {
            // The delete is in finally so a failing assertion still removes the inserted row.
            db.execSQL("delete from clock_text");
        }
    }

    @Test
    public void backgroundIsTheSkinsColourPhotoOrVideoAndWhiteNoisePlays() throws Exception {
        File sound = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "rain.mp3");
        // Robolectric's MediaPlayer needs media info registered for a data source before it can be
        // prepared; this gives a 60-second duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The stored white noise entry points at that file, so the clock plays it at start.
        SPUtils.getInstance().put("home_white_noise",
                "{\"name\":\"rain\",\"isVip\":false,\"audio_local_url\":\"" + sound.getPath() + "\"}");
        storeSkin("show_time2");
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ClockActivityBinding views = controller.get().viewBinding;
        // This skin gives an opaque black colour background and no image.
        assertEquals(0xFF000000, ((ColorDrawable) views.backgroundLayout.getBackground()).getColor());
        assertEquals(View.GONE, views.backgroundImage.getVisibility());
        assertTrue(views.videoView.getMediaPlayer().isPlaying());

        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small real JPEG gives the image view something to decode.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only the third argument, a photo path, is given, and the background switches to that
        // image.
        controller.get().getViewModel().updateSkin(null, null, photo.getPath(), null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, views.backgroundImage.getVisibility());
        assertNotNull(views.backgroundImage.getDrawable());

        // The path is resolved against the working directory of the test run.
        String video = new File("stubs/server/files/newclock/theme/visualization/theme_visualization_start.mp4").getAbsolutePath();
        // A video picked in the background panel (already on the phone, so not fetched again).
        controller.get().getViewModel().downloadBgVideo(new ClockBackgroundJsonAdapter(AppState.getMoshi())
                .fromJson("{\"type\":1,\"video_local_url\":\"" + video + "\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, views.videoView.getVisibility());
        // A true getPlayWhenReady means playback was requested.
        assertTrue(views.videoView.getVideoPlayer().getPlayWhenReady());
        assertEquals(BackgroundType.TYPE_BG_VIDEO, controller.get().getViewModel().getSkinType().getValue());

        // Destroying the screen releases both players, leaving their getters returning null.
        controller.pause().stop().destroy();
        assertNull(views.videoView.getVideoPlayer());
        assertNull(views.videoView.getMediaPlayer());
    }

    @Test
    public void leavingTheClockStopsItsTickerAndReleasesARecording() {
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        ClockViewModel viewModel = controller.get().getViewModel();
        // Starting a recording creates temp.amr under audio_db in the app's external files path.
        viewModel.startVoiceRecord();
        File recording = new File(PathUtils.getExternalAppFilesPath() + "/audio_db/temp.amr");
        assertTrue(recording.exists());
        controller.pause().stop().destroy();
        // After destroy, the ticker runnable is no longer queued on the view model's handler.
        assertFalse(viewModel.getHandler().hasCallbacks(viewModel.getClockTicker()));
        assertFalse(recording.exists());
    }

    @Test
    public void tapDoubleTapAndLongPressToggleTheOverlayWhichHidesAfterTenSeconds() {
        ClockActivity activity = start();
        View overlay = activity.viewBinding.controlOverlay;
        float x = activity.viewBinding.getRoot().getWidth() / 2f;
        float y = activity.viewBinding.getRoot().getHeight() / 2f;

        // A single tap shows the overlay once the one-second idle has passed the double-tap wait.
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Two taps 100 ms apart form a double tap, which hides the overlay.
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());

        // Holding down for a second is a long press, which shows the overlay again; after release
        // it is still visible at 9 s and gone by 11 s.
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        touch(activity, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void verticalDragSetsAndSavesTheWindowBrightness() {
        // Seeding the system brightness at 100 gives a known starting value.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        ClockActivity activity = start();
        float x = activity.viewBinding.getRoot().getWidth() / 2f;
        // Mid-screen, away from the first-launch hint, which takes the touches on it.
        float y = activity.viewBinding.getRoot().getHeight() / 2f;

        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_MOVE, x, y - 60);
        assertEquals(View.VISIBLE, activity.viewBinding.brightnessPanel.getVisibility());
        touch(activity, MotionEvent.ACTION_UP, x, y - 60);

        // Brightness rises by one for each screenHeight / 255 pixels dragged, using integer
        // division. With a height of 1080: 1080 / 255 = 4, 60 / 4 = 15, so 115 is expected.
        int expected = 100 + (int) (60f / (ScreenUtils.getScreenHeight() / 255));
        assertEquals(expected, SETTINGS.getInt("brightness"));
        // The window brightness is the saved value scaled into the 0 to 1 range.
        assertEquals(expected / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(View.GONE, activity.viewBinding.brightnessPanel.getVisibility());
    }

    @Test
    public void firstLaunchHintFadesAfterEightSecondsAndOnlyShowsOnce() {
        ClockActivity activity = start();
        assertEquals(View.VISIBLE, activity.viewBinding.firstLaunchHint.getVisibility());
        // The hint is still showing at 6 s and gone by 9 s.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.viewBinding.firstLaunchHint.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.viewBinding.firstLaunchHint.getVisibility());

        // A second start shows no hint, since it has already been shown once.
        assertEquals(View.GONE, start().viewBinding.firstLaunchHint.getVisibility());
    }

    @Test
    public void overlayButtonsOpenTheirScreens() {
        ClockActivity activity = start();
        ClockActivityBinding views = activity.viewBinding;
        assertOpens(activity, views.indicatorText, OpenVipActivity.class);
        assertOpens(activity, views.topRightButton, SettingActivity.class);
        assertOpens(activity, views.settingsButton, StopWatchActivity.class);
        assertShows(activity, views.topLeftButton, ClockListFragment.class, "UpdateClockTextDialog");
        assertShows(activity, views.modeButton, ClockController.class, "ClockController");
        assertShows(activity, views.shareButton, WhiteNoiseDialog.class, "HomePageSelectWhiteNoiseDialog");
        assertShows(activity, views.soundButton, FloatClockFragment.class, "FloatClockFragment");
        assertShows(activity, views.infoBar.themeText, ThemeListFragment.class, "ClockThemeDialog");

        // Clicking the hint hides it without waiting for the timeout.
        views.firstLaunchHint.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, views.firstLaunchHint.getVisibility());
    }

    private static void assertOpens(ClockActivity activity, View button, Class<?> screen) {
        // The result of performClick is not checked; a missing listener shows up as a missing
        // started activity or dialog.
        button.performClick();
        ShadowLooper.idleMainLooper();
        // The intent is taken from the shadow's queue, so each button is matched against its own
        // start.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void assertShows(ClockActivity activity, View button, Class<?> dialog, String tag) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment must be of the expected class and still added; the message shows what was
        // found under the tag.
        assertTrue(tag + ": " + shown, dialog.isInstance(shown) && shown.isAdded());
    }

    private static void touch(ClockActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal for every event, each taken at the current uptime.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        // The pooled event is recycled once it has been dispatched.
        event.recycle();
    }
}
