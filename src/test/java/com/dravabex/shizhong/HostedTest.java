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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;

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
        server = StubServer.shared();
    }

    @Before
    public void installApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppSigning.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void uninstallApp() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance("com.blankj.utilcode").clear();
        server.reset();
    }
}
