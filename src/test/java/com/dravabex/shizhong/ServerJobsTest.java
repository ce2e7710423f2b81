package com.dravabex.shizhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.entity.ClockBackground;
import com.dravabex.shizhong.entity.RingTone;
import com.dravabex.shizhong.entity.api.ApiMessage;
import com.dravabex.shizhong.ui.activity.ClockActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import api.ApiProvider;
import app.clock.ApiErrorHandler;
import app.clock.ClockBackgrounds;
import app.clock.InitBackgroundData;
import app.clock.RingToneHolder;
import app.clock.RingToneInitData;
import app.ui.UpdateDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.HttpException;
import stubserver.AppSigning;
import stubserver.StubServer;

/**
 * The app's own server: the config, the catalogues and the update prompt at the start, the "is
 * original" flag, usage reports, and the signature the server checks.
 */
public class ServerJobsTest extends HostedTest {
    /**
     * Taken once when the class loads, in the same yyyyMMdd form as the once-a-day keys.
     */
    private static final String TODAY = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());

    /** Runs before the application starts (HostedTest's first getApplication()). */
    @Rule
    public final TestWatcher beforeStart = new TestWatcher() {
        @Override
        protected void starting(Description description) {
            // Cleared so the helpers wait for this start's lists, not lists left over from an
            // earlier test.
            ClockBackgrounds.INSTANCE.setBackgrounds(null);
            RingToneHolder.INSTANCE.setRingTones(null);
            if (description.getMethodName().contains("ServerIsDown")) {
                // Base urls are made once a process: the real server's.
                ApiProvider.INSTANCE.getUserApi();
                ApiProvider.INSTANCE.getReportApi();
                // A port that was opened and then closed, so connections to it are refused at once
                // instead of hanging.
                System.setProperty("shizhong.server", "127.0.0.1:" + closedPort());
            }
        }

        @Override
        protected void finished(Description description) {
            // Restored after every test, so the next start reaches the stub server again.
            System.setProperty("shizhong.server", server.hostPort());
        }
    };

    @Test
    public void startFetchesAndCachesTheConfig() {
        String cached = await("config cached", () -> SPUtils.getInstance().getString("sp_key_app_config", null));
        assertTrue(cached, cached.contains("new_clock_vip_year")); // the server answers only a valid sign
    }

    @Test
    public void startRefreshesBothCataloguesOnceADay() throws InterruptedException {
        List<ClockBackground> backgrounds = startBackgrounds();
        List<RingTone> ringTones = startRingTones();
        // The server's lists (forest, birds), not the bundled ones.
        assertTrue(backgrounds.toString(), backgrounds.toString().contains("forest"));
        assertTrue(names(ringTones).contains("birds"));
        // The keys carry today's yyyyMMdd, so the next day refreshes again.
        assertTrue(SPUtils.getInstance().getBoolean("update_clock_background_" + TODAY));
        assertTrue(SPUtils.getInstance().getBoolean("update_ring_" + TODAY));

        // A second refresh the same day reads the downloaded copies without asking again.
        int backgroundFetches = server.hits("bgVideo.json").size();
        int ringFetches = server.hits("ring.json").size();
        new InitBackgroundData().initData();
        // initData is a suspend function; runBlocking lets it be called from Java.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> RingToneInitData.INSTANCE.initData(c));
        assertEquals(backgroundFetches, server.hits("bgVideo.json").size());
        assertEquals(ringFetches, server.hits("ring.json").size());
        assertTrue(names(RingToneHolder.INSTANCE.getRingTones()).contains("birds"));
    }

    @Test
    public void catalogueFallsBackToTheBundledCopiesWhenServerIsDown() {
        List<ClockBackground> backgrounds = startBackgrounds();
        List<RingTone> ringTones = startRingTones();
        // Four backgrounds and the two ringtones below are what the bundled copies hold.
        assertEquals(4, backgrounds.size());
        assertEquals(List.of("bell", "chime"), names(ringTones));
        // Not marked as done: the next start tries again.
        assertFalse(SPUtils.getInstance().getBoolean("update_clock_background_" + TODAY));
        assertFalse(SPUtils.getInstance().getBoolean("update_ring_" + TODAY));
    }

    @Test
    public void clockOffersANewerVersionUntilItIsSkipped() {
        server.setUpdate("9.9.9", false, "修复了一些问题");
        UpdateDialogFragment dialog = awaitUpdateDialog(startClock());
        assertEquals("修复了一些问题", dialog.binding.updateInfo.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.countdownText.getVisibility());

        dialog.binding.skipButton.performClick(); // "skip this version"
        // The dismissal is posted, and idling the looper runs it.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals("9.9.9", SPUtils.getInstance().getString("skip_upgrade_version"));

        // startCheckedClock waits for the check itself, so no dialog here means the check decided
        // against showing one.
        assertNull(updateDialog(startCheckedClock()));
    }

    @Test
    public void skippableUpdateClosesItselfAfterTenSeconds() {
        server.setUpdate("1.0.1", false, "notes");
        UpdateDialogFragment dialog = awaitUpdateDialog(startClock());
        // At 9 s the dialog is still open; the next 2 s pass the 10 s mark.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertTrue(dialog.isAdded());
        assertTrue(dialog.binding.countdownText.getText().toString().endsWith("秒后自动关闭"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void forcedUpdateIsShownEvenWhenSkippedAndCannotBeClosed() {
        SPUtils.getInstance().put("skip_upgrade_version", "9.9.9");
        server.setUpdate("9.9.9", true, "必须更新");
        UpdateDialogFragment dialog = awaitUpdateDialog(startClock());
        assertEquals(View.GONE, dialog.binding.countdownText.getVisibility());
        assertEquals(View.GONE, dialog.binding.skipButton.getVisibility());
        assertEquals(View.GONE, dialog.binding.cancelButton.getVisibility());
        assertFalse(Shadows.shadowOf(dialog.requireDialog()).isCancelable());
        // Well past the 10 s after which a skippable dialog closes itself.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(dialog.isAdded());
    }

    @Test
    public void noUpdateDialogWhenTheOfferedVersionIsNotNewer() {
        server.setUpdate("1.0.0", true, "notes"); // this app is 1.0
        assertNull(updateDialog(startCheckedClock()));
    }

    @Test
    public void clockStoresTheIsOriginalFlag() {
        startClock();
        awaitStored("is_original", true); // the server's answer (a failed call stores false)
    }

    @Test
    public void clickOnTheClockTextReportsASignedEvent() {
        ClockActivity clock = startClock();
        clock.viewBinding.topLeftButton.performClick();
        // The server keeps a report only when its sign holds.
        StubServer.Report report = await("report", () -> report("click_clock_text"));
        assertTrue(report.resourceConfig, report.resourceConfig.contains("\"isVip\":false"));
    }

    @Test
    public void aRepackagedAppIsRefused() {
        // Signs with a different key, so the server refuses the app's requests.
        AppSigning.install(RuntimeEnvironment.getApplication(), "another key".getBytes(StandardCharsets.UTF_8));
        // Cleared so the error awaited below is this test's.
        ApiErrorHandler.INSTANCE.getErrorLiveData().setValue(null);
        startClock();
        awaitStored("is_original", false); // the server would say true
        ApiMessage error = await("error", () -> ApiErrorHandler.INSTANCE.getErrorLiveData().getValue());
        // Gives a late config write half a second to appear before the config is checked to be
        // absent.
        settle();

        assertEquals("签名错误", error.getMessage());
        assertNull(SPUtils.getInstance().getString("sp_key_app_config", null));
    }

    @Test
    public void aRefusalReachesTheCallerAsAnHttpErrorWithTheServersMessage() throws InterruptedException {
        try {
            // The stub server refuses order 404 with code 501.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiProvider.INSTANCE.getOrderApi().queryOrder(404L, c));
            fail("no error");
        } catch (HttpException e) {
            assertEquals(501, e.code());
            assertEquals("订单不存在", e.message());
        }
    }

    // ---- helpers ----

    private static ClockActivity startClock() {
        return Robolectric.buildActivity(ClockActivity.class).setup().get();
    }

    private static UpdateDialogFragment updateDialog(ClockActivity clock) {
        return (UpdateDialogFragment) clock.getSupportFragmentManager().findFragmentByTag("UpgradeDialog");
    }

    private static UpdateDialogFragment awaitUpdateDialog(ClockActivity clock) {
        return await("update dialog", () -> updateDialog(clock));
    }

    /**
     * A clock whose update check has run: the check caches the config it fetched (AppConfigInitTask)
     * and decides on the dialog in the same step, so the cached copy, taken away before the clock
     * starts (once the application's own fetch has cached it), tells when.
     */
    private static ClockActivity startCheckedClock() {
        await("config cached", () -> SPUtils.getInstance().getString("sp_key_app_config", null));
        SPUtils.getInstance().remove("sp_key_app_config");
        ClockActivity clock = startClock();
        await("config checked", () -> SPUtils.getInstance().getString("sp_key_app_config", null));
        // Showing the dialog is posted work; idling runs it before the caller looks for it.
        ShadowLooper.idleMainLooper();
        return clock;
    }

    /**
     * The lists as this test's start made them: their local paths lie in this app's files folder
     * (an earlier test's start, still running, would set them with its own).
     */
    private static List<ClockBackground> startBackgrounds() {
        String files = PathUtils.getExternalAppFilesPath();
        return await("backgrounds", () -> {
            List<ClockBackground> list = ClockBackgrounds.INSTANCE.getBackgrounds();
            return list != null && String.valueOf(list.get(list.size() - 1).videoLocalUrl).startsWith(files) ? list : null;
        });
    }

    private static List<RingTone> startRingTones() {
        String files = PathUtils.getExternalAppFilesPath();
        return await("ringtones", () -> {
            List<RingTone> list = RingToneHolder.INSTANCE.getRingTones();
            return list != null && String.valueOf(list.get(list.size() - 1).getAudioLocalUrl()).startsWith(files) ? list : null;
        });
    }

    /** Waits for the flag to be stored with this value (past one an earlier test's clock may store late). */
    private static void awaitStored(String key, boolean value) {
        // getBoolean alone reads false for a missing key, so contains tells a stored false apart
        // from no value.
        await(key + " = " + value, () -> SPUtils.getInstance().contains(key)
                && SPUtils.getInstance().getBoolean(key) == value ? true : null);
    }

    private static StubServer.Report report(String type) {
        for (StubServer.Report r : server.reports()) if (type.equals(r.resourceType)) return r;
        return null;
    }

    private static List<String> names(List<RingTone> ringTones) {
        List<String> names = new ArrayList<>();
        for (RingTone r : ringTones) names.add(r.name);
        return names;
    }

    /** Half a second of running the main looper, for what should not happen. */
    private static void settle() {
        // 25 rounds of 20 ms make the half second.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static int closedPort() {
        // Port 0 asks the system for a free port; once the socket is closed, nothing listens on
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
