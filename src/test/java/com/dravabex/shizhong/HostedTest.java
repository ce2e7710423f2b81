package com.dravabex.shizhong;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;

import stubserver.AppSigning;
import stubserver.StubServer;

/**
 * The phone around the app under test: the stand-in server is up before the application starts,
 * the package is signed, external storage is mounted. Preferences (kept by UtilCode's SPUtils
 * across tests) are cleared after each test, so each starts as a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class HostedTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.shared();
    }

    @Before
    public void installApp() {
        AppSigning.install(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void uninstallApp() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance("com.blankj.utilcode").clear();
        server.reset();
    }
}
