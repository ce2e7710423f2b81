package com.dravabex.shizhong;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.entity.RingTone;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.clock.RingToneHolder;

import stubserver.AppSigning;
import stubserver.StubServer;

/**
 * The phone around the app under test: the stand-in server is up and external storage is mounted
 * before the application starts (it is made lazily, at the first getApplication()), the package is
 * signed. Preferences (kept by UtilCode's SPUtils
 * across tests) are cleared after each test, so each starts as a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class HostedTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // One server serves every test class; each test resets it afterwards.
        server = StubServer.shared();
    }

    @Before
    public void installApp() throws ReflectiveOperationException {
        // Must run before anything calls getApplication(), because that call creates the
        // application lazily.
        newProcess();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Signs the package before the first request, because the server checks the app's
        // signature on what it is sent.
        AppSigning.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void uninstallApp() throws InterruptedException {
        // Waited for first, so the start's own late writes cannot land after the clear below.
        awaitStartWork();
        SPUtils.getInstance().clear();
        // UtilCode keeps a preferences file of its own under this name.
        SPUtils.getInstance("com.blankj.utilcode").clear();
        server.reset();
    }

    /**
     * A new process: UtilCode counts the started activities, and keeps the app's background
     * listeners, in statics that Robolectric keeps from test to test; the count starts at zero and
     * only this start's application listens, so its trips to the background are told as a phone's.
     */
    private static void newProcess() throws ReflectiveOperationException {
        // These field names must match UtilCode's; if one is renamed there, the lookup throws
        // NoSuchFieldException.
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object tracker = instance.get(null);
        for (String name : new String[]{"mForegroundCount", "mConfigCount", "mIsBackground", "mStatusListeners"}) {
            Field field = lifecycle.getDeclaredField(name);
            field.setAccessible(true);
            // The listener list is cleared in place; the field itself keeps the same list object.
            if (field.getType() == int.class) field.setInt(tracker, 0);
            else if (field.getType() == boolean.class) field.setBoolean(tracker, false);
            else ((List<?>) field.get(tracker)).clear();
        }
    }

    /**
     * The start's catalogue refresh (BaseApplication.onCreate, off the main thread) has ended, the
     * ringtone list read last: the once-a-day flags it stores must not outlive a short test into
     * the next test's start.
     */
    private static void awaitStartWork() throws InterruptedException {
        String files = PathUtils.getExternalAppFilesPath();
        // Returns after 20 s even if the start never finished, so one stuck start does not hang
        // the run.
        long until = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < until) {
            List<RingTone> list = RingToneHolder.INSTANCE.getRingTones();
            if (list != null && !list.isEmpty()
                    && String.valueOf(list.get(list.size() - 1).getAudioLocalUrl()).startsWith(files)) return;
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the value is there (requests, downloads and the database use other threads). */
    protected static <T> T await(String what, Supplier<T> value) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // The looper is PAUSED, so posted main-thread work runs only when it is idled here.
            ShadowLooper.idleMainLooper();
            T t = value.get();
            // Null means "not yet", so a value that is really null cannot be awaited.
            if (t != null) return t;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no " + what);
    }

    /** Runs the main looper until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // False is mapped to null, which await reads as "not yet".
        await("change in time", () -> condition.getAsBoolean() ? true : null);
    }
}
