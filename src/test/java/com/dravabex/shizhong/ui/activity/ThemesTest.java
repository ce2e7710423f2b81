/*
 * Tests full-screen themes on the landscape clock. startClock and the login test record every
 * ActivityController in screens; after each test, leaveTheClock destroys them and resets the
 * static session, the clock type and the preview flag. State shared between the app and the tests
 * lives in SPUtils preferences and in BaseApplication's current theme: storeExpiredUnlock seeds
 * these before a start, and the assertions read them afterwards. pickFromThemeList drives the
 * overlay's theme list, shown and await find dialogs by tag or wait on conditions, and report
 * reads what the app sent to the test server. Later tests cover a stored unlock that cannot be
 * parsed, an empty number wheel and the light-tube theme's digit flips.
 */
package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.api.UserInfo;
import com.dravabex.shizhong.entity.clockTheme.ClockTheme;
import com.dravabex.shizhong.entity.clockTheme.ClockThemeJsonAdapter;
import com.dravabex.shizhong.entity.ThemeOrClockType;
import com.dravabex.shizhong.ui.view.theme.base.ThemeDigitalView;
import com.dravabex.shizhong.ui.view.theme.base.ThemeLightTubeView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.RewardAdManager;
import app.support.WeixinApi;
import app.ui.ExitTipDialogFragment;
import app.ui.LoginDialog;
import com.dravabex.shizhong.ui.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import org.robolectric.android.controller.ActivityController;
import app.clock.ThemeRepository;
import app.clock.adapter.InfiniteNumberAdapter;
import app.clock.UserSession;
import app.ui.LoadingDialog;
import app.ui.RewardAdDialog;
import app.ui.ThemeListFragment;
import app.ui.ThemePickerDialog;
import config.AppState;
import stubserver.StubServer;

/**
 * Full-screen themes: chosen from the clock's theme list (files fetched on demand), previewed
 * instead for a non-VIP user without a recent unlock, and unlocked by a reward ad or the VIP offer.
 */
@Config(qualifiers = "land")
public class ThemesTest extends HostedTest {
    /**
     * Milliseconds in one day; storeExpiredUnlock subtracts this and one more minute to make an
     * unlock just over 24 hours old.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Every ActivityController a test created, so teardown can take each one through to destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens outlive a test unless destroyed, and would still observe the app's shared results. */
    @After
    public void leaveTheClock() {
        // Steps through pause, stop and destroy in lifecycle order for each screen.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // Static fields survive between tests, so the user, the session, the clock type and the
        // preview flag are reset to the state of a fresh start.
        UserSession.setUserInfo(null);
        UserSession.INSTANCE.clearSession();
        BaseApplication.clockType = ThemeOrClockType.TYPE_CLOCK;
        BaseApplication.themePreviewOpen = false;
    }

    @Test
    public void aFreeThemeFromTheListReplacesTheClockAndIsReported() {
        ClockActivity clock = startClock();
        pickFromThemeList(clock, "theme_digital");
        // The await lambda returns null to keep waiting and a non-null value to stop; the ternary
        // maps false to null.
        await("theme shown", () -> clock.viewBinding.themeManageView.getVisibility() == View.VISIBLE ? true : null);

        // While a theme shows, the clock container, the info bar and the clock text are all
        // hidden.
        assertEquals(View.GONE, clock.viewBinding.clockContainer.getVisibility());
        assertEquals(View.GONE, clock.viewBinding.infoBar.getRoot().getVisibility());
        assertEquals(View.GONE, clock.viewBinding.tvClockText.getVisibility());
        ThemeDigitalView theme = (ThemeDigitalView) clock.viewBinding.themeManageView.getCurrentThemeView();
        // The theme shows the temperature fetched from the server once the fetch completes, so the
        // test waits for the text.
        await("temperature", () -> "23℃".equals(theme.binding.tvTemperature.getText()) ? true : null);
        assertTrue(SPUtils.getInstance().getBoolean("current_is_theme"));
        assertEquals("theme_digital", BaseApplication.getInstance().loadClockTheme().getName());
        // report returns null until a use_theme report has arrived, so await keeps polling until
        // the app sends one.
        StubServer.Report report = await("use_theme report", () -> report("use_theme"));
        // Accepts the theme's name in either the report's resource config or its resource id.
        assertTrue(report.toString(), report.resourceConfig.contains("theme_digital") || "theme_digital".equals(report.resourceId));
    }

    @Test
    public void aVipThemeFetchesItsFontAndPicturesWhileLoadingShows() {
        // Saved before the clock starts, so the session already holds this user when the theme is
        // picked.
        UserSession.INSTANCE.saveUserInfo(new UserInfo(7, "weixin", "vip", null, "VIP", 1, "", "", "", "",
                (byte) 1, null, null, null, false));
        ClockActivity clock = startClock();
        pickFromThemeList(clock, "theme_qiankun");
        // Shown from the first fetch for at least 1.5 s.
        await("loading", () -> clock.getSupportFragmentManager().findFragmentByTag("LoadingDialog") instanceof LoadingDialog ? true : null);
        await("theme shown", () -> clock.viewBinding.themeManageView.getVisibility() == View.VISIBLE ? true : null);

        String files = PathUtils.getExternalAppFilesPath();
        // The downloaded font must have exactly the byte length of the served file under
        // stubs/server/files.
        assertEquals(new File("stubs/server/files/newclock/font/theme_qiankun_font.ttf").length(),
                new File(files, "font/theme_qiankun_font.ttf").length());
        assertTrue(new File(files, "theme/theme_qiankun_bg.png").isFile());
        assertTrue(new File(files, "theme/theme_qiankun_animation_bg.png").isFile());
        // The loading dialog has been removed again by the time the theme shows.
        assertNull(clock.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        assertEquals("theme_qiankun", BaseApplication.getInstance().loadClockTheme().getName());
    }

    @Test
    public void aVipThemeIsOnlyPreviewedAndItsUnlockOffersTheVipScreen() {
        ClockActivity clock = startClock();
        pickFromThemeList(clock, "theme_pixel");
        // With no user saved, picking theme_pixel opens the preview dialog and leaves the clock
        // unreplaced.
        ThemePickerDialog picker = shown(clock.getSupportFragmentManager(), "ThemePreviewDialog", ThemePickerDialog.class);
        assertEquals("theme_pixel", picker.getSelectedTheme().getName());
        assertEquals(View.GONE, clock.viewBinding.themeManageView.getVisibility());

        // Never unlocked before: the unlock button offers VIP.
        click(picker.requireView().findViewById(R.id.iv_unlock));
        // The offer is shown in the picker's child fragment manager, not in the activity's.
        RewardAdDialog offer = shown(picker.getChildFragmentManager(), "VipUnlockDialog", RewardAdDialog.class);
        assertEquals(clock.getString(R.string.vip_tip_title), text(offer, R.id.titleText));
        click(offer.requireView().findViewById(R.id.actionButton));
        Intent next = Shadows.shadowOf(clock).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), next.getComponent().getClassName());
        // Only opening the VIP screen must not store the theme as current.
        assertFalse(SPUtils.getInstance().getBoolean("current_is_theme"));
    }

    @Test
    public void anExpiredUnlockShowsThePreviewAtLaunchAndAWatchedAdUnlocksTheThemeForADay() throws Exception {
        RewardAdManager.INSTANCE.init(RuntimeEnvironment.getApplication()); // as the splash does
        // Seeded before startClock, so the clock finds an expired unlock of the current theme at
        // launch and opens the preview on its own.
        storeExpiredUnlock("theme_pixel");

        ClockActivity clock = startClock();
        ThemePickerDialog picker = shown(clock.getSupportFragmentManager(), "ThemePreviewDialog", ThemePickerDialog.class);
        click(picker.requireView().findViewById(R.id.iv_unlock));
        RewardAdDialog ad = shown(picker.getChildFragmentManager(), "VipUnlockDialog", RewardAdDialog.class);
        // Taken before the ad click, so a stamp at or after it proves the click wrote the time.
        long before = System.currentTimeMillis();
        click(ad.requireView().findViewById(R.id.actionButton));
        ShadowLooper.idleMainLooper();

        assertFalse(picker.isAdded());
        assertFalse(BaseApplication.themePreviewOpen);
        assertEquals(View.VISIBLE, clock.viewBinding.themeManageView.getVisibility());
        // The unlock is stored as JSON under "theme_name" followed by the theme name; its watch-ad
        // time must now be refreshed.
        long stamped = new ClockThemeJsonAdapter(AppState.moshi())
                .fromJson(SPUtils.getInstance().getString("theme_nametheme_pixel")).getWatchAdTime();
        assertTrue(stamped >= before);

        // Within the day the theme comes back at launch without a preview.
        ClockActivity again = startClock();
        // A second start within the day finds a fresh stamp, so it shows the theme with no
        // preview.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ThemePreviewDialog"));
        assertEquals(View.VISIBLE, again.viewBinding.themeManageView.getVisibility());
    }

    @Test
    public void withNoAdReadyTheUnlockSaysSoAndTheThemeStaysPreviewed() {
        boolean loaded = RewardAdManager.INSTANCE.isLoaded();
        // The loaded flag is shared across tests, so it is saved first and restored in finally.
        RewardAdManager.INSTANCE.setLoaded(false); // no ad could be fetched
        try {
            storeExpiredUnlock("theme_pixel");
            ClockActivity clock = startClock();
            ThemePickerDialog picker = shown(clock.getSupportFragmentManager(), "ThemePreviewDialog", ThemePickerDialog.class);
            click(picker.requireView().findViewById(R.id.iv_unlock));
            RewardAdDialog ad = shown(picker.getChildFragmentManager(), "VipUnlockDialog", RewardAdDialog.class);
            click(ad.requireView().findViewById(R.id.actionButton));

            assertEquals(clock.getString(R.string.ad_empty), AccountTest.latestToast());
            // Both dialogs stay open and the theme stays hidden after the empty-ad toast.
            assertTrue(ad.isAdded() && picker.isAdded());
            assertEquals(View.GONE, clock.viewBinding.themeManageView.getVisibility());
        } finally {
            RewardAdManager.INSTANCE.setLoaded(loaded);
        }
    }

    @Test
    public void aPreviewedThemeIsUnlockedByALoginAndAVisitToTheWeChatGuide() {
        // Sets the shared WeChat API object, so the login dialog and WXEntryActivity have one to
        // use.
        WeixinApi.wxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), SplashActivity.WX_APP_ID, true);
        // Builds the controller here, not through startClock, because pause and resume are called
        // on it later; it still goes into screens for teardown.
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        screens.add(controller);
        ClockActivity clock = controller.get();
        pickFromThemeList(clock, "theme_pixel");
        ThemePickerDialog picker = shown(clock.getSupportFragmentManager(), "ThemePreviewDialog", ThemePickerDialog.class);
        click(picker.requireView().findViewById(R.id.tv_unlock));
        LoginDialog login = shown(picker.getChildFragmentManager(), "LoginDialog", LoginDialog.class);

        // WeChat's answer is replayed by giving an auth response with a code to WXEntryActivity's
        // onResp.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-2";
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        screens.add(entry);
        entry.get().onResp(resp);
        // The login dialog closing is the sign that the login finished.
        await("logged in", () -> login.isAdded() ? null : true);
        assertTrue(picker.isAdded()); // a login alone unlocks nothing

        // Once logged in, the same unlock button opens the WeChat guide instead of the login
        // dialog.
        click(picker.requireView().findViewById(R.id.tv_unlock));
        assertEquals(WechatGuideActivity.class.getName(), Shadows.shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming the clock stands for the return from the guide; the resume must
        // close the picker and apply theme_pixel.
        controller.pause().resume(); // back from the guide
        ShadowLooper.idleMainLooper();
        assertFalse(picker.isAdded());
        assertEquals(View.VISIBLE, clock.viewBinding.themeManageView.getVisibility());
        assertEquals("theme_pixel", BaseApplication.getInstance().loadClockTheme().getName());
    }

    @Test
    public void theMicrophoneTipOnceAcknowledgedIsNotShownAgain() {
        // Seeds a saved user, the microphone-denied flag and the visualization theme as current,
        // so the tip appears at launch.
        UserSession.INSTANCE.saveUserInfo(new UserInfo(7, "weixin", "vip", null, "VIP", 1, "", "", "", "",
                (byte) 1, null, null, null, false));
        SPUtils.getInstance().put("user_denied_microphone_permission", true);
        BaseApplication.getInstance().setCurrentTheme(theme("theme_visualization"));
        SPUtils.getInstance().put("current_is_theme", true);

        ClockActivity clock = startClock();
        ExitTipDialogFragment tip = shown(clock.getSupportFragmentManager(), "PermissionToastDialog", ExitTipDialogFragment.class);
        // Tapping this text closes the tip, and the second start below shows the acknowledgement
        // is remembered.
        click(tip.binding.textView1); // 我知道了
        assertFalse(tip.isAdded());
        ClockActivity again = startClock();
        assertEquals(View.VISIBLE, again.viewBinding.themeManageView.getVisibility());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PermissionToastDialog"));
    }

    @Test
    public void anUnreadableStoredUnlockCountsAsExpiredAndThePreviewShows() {
        storeExpiredUnlock("theme_pixel");
        // Overwrites the stored unlock with truncated JSON; the launch must treat it as expired
        // rather than fail.
        SPUtils.getInstance().put("theme_nametheme_pixel", "{\"name\":");
        ClockActivity clock = startClock();
        shown(clock.getSupportFragmentManager(), "ThemePreviewDialog", ThemePickerDialog.class);
    }

    @Test
    public void aNumberWheelWithNoNumbersYetShowsNoRow() {
        ViewPager2 wheel = new ViewPager2(RuntimeEnvironment.getApplication());
        // The adapter has no numbers set yet.
        wheel.setAdapter(new InfiniteNumberAdapter());
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // After the wheel is measured and laid out at 100x100, ViewPager2's inner RecyclerView
        // (its first child) must hold no rows.
        wheel.layout(0, 0, 100, 100);
        assertEquals(0, ((RecyclerView) wheel.getChildAt(0)).getChildCount());
    }

    @Test
    public void theLightTubeFlipsItsMinuteAndSecondImagesWithTheTime() {
        ClockActivity clock = startClock();
        // Applies the theme directly, without the list and without any unlock check.
        clock.saveAndApplyTheme(theme("theme_light_tube"));
        ThemeLightTubeView tube = (ThemeLightTubeView) clock.viewBinding.themeManageView.getCurrentThemeView();
        // Each setTime needs the call before it as the previous value. The second unit is checked
        // at :59, and then both minute and second units after the rollover to 9:42:00.
        tube.setTime(9, 41, 58);
        tube.setTime(9, 41, 59);
        assertEquals(R.drawable.clock_theme_light_tube_90_top, shownBy(tube.getBinding().ivSecondUnit));
        tube.setTime(9, 42, 0);
        assertEquals(R.drawable.clock_theme_light_tube_20_top, shownBy(tube.getBinding().ivMinuteUnit));
        assertEquals(R.drawable.clock_theme_light_tube_0_top, shownBy(tube.getBinding().ivSecondUnit));
    }

    // ---- helpers ----

    private ClockActivity startClock() {
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        screens.add(controller);
        // One second of looper time lets the clock's first posted updates and any launch dialogs
        // settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller.get();
    }

    private static ClockTheme theme(String name) {
        ClockThemeJsonAdapter json = new ClockThemeJsonAdapter(AppState.moshi());
        for (ClockTheme t : ThemeRepository.INSTANCE.getThemeList()) {
            // A round trip through the JSON adapter gives a separate object, so setWatchAdTime on
            // it leaves the repository's list unchanged; an unknown name fails with an
            // AssertionError.
            if (t.getName().equals(name)) return json.fromJsonValue(json.toJsonValue(t)); // a copy
        }
        throw new AssertionError(name);
    }

    /** The theme is the current one, and was last unlocked by an ad a day and a minute ago. */
    private static void storeExpiredUnlock(String name) {
        ClockTheme theme = theme(name);
        BaseApplication.getInstance().setCurrentTheme(theme);
        SPUtils.getInstance().put("current_is_theme", true);
        // The stamp is now minus 86,400,000 minus 60,000 ms, which is 24 hours and 1 minute ago
        // and so just past a one-day unlock.
        theme.setWatchAdTime(System.currentTimeMillis() - DAY - 60_000);
        // Stored under the same "theme_name" plus name key that the ad test later reads back.
        SPUtils.getInstance().put("theme_name" + name, new ClockThemeJsonAdapter(AppState.moshi()).toJson(theme));
    }

    /** Opens the theme list from the clock's overlay and taps the theme's row. */
    private static void pickFromThemeList(ClockActivity clock, String name) {
        // The info bar's theme text opens the list as ClockThemeDialog.
        click(clock.viewBinding.infoBar.themeText);
        ThemeListFragment list = shown(clock.getSupportFragmentManager(), "ClockThemeDialog", ThemeListFragment.class);
        List<ClockTheme> themes = ThemeRepository.INSTANCE.getThemeList();
        int position = 0;
        while (!themes.get(position).getName().equals(name)) position++;
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_theme);
        rows.scrollToPosition(position);
        // Robolectric does no layout by itself, and a RecyclerView has no view holders until it is
        // laid out, so the list is measured and laid out at 4000x600 after scrolling.
        rows.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 4000, 600);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        assertNotNull(name, row);
        click(row.itemView);
    }

    /** The digit a flip image ends on: its last frame's picture. */
    private static int shownBy(ImageView digit) {
        AnimationDrawable flip = (AnimationDrawable) digit.getDrawable();
        // An AnimationDrawable's last frame is the picture the flip ends on; the shadow reports
        // which resource created it.
        return Shadows.shadowOf(flip.getFrame(flip.getNumberOfFrames() - 1)).getCreatedFromResId();
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // the test here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(Fragment dialog, int id) {
        return ((android.widget.TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T shown(FragmentManager fm, String tag, Class<T> type) {
        Fragment shown = fm.findFragmentByTag(tag);
        // Requires both the expected type and an added fragment; the message shows what was
        // actually found under the tag.
        assertTrue(tag + ": " + shown, type.isInstance(shown) && shown.isAdded());
        return type.cast(shown);
    }

    private static StubServer.Report report(String type) {
        // Returns the first report of the given type, or null when there is none yet, which await
        // treats as keep waiting.
        for (StubServer.Report r : server.reports()) if (type.equals(r.resourceType)) return r;
        return null;
    }
}
