package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertTrue;

import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.ui.view.GlyphTextView;
import com.instacart.library.truetime.TrueTime;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import config.ServerHost;

/**
 * Network time: the time server (the stand-in's SNTP) runs 5 h 17 min ahead of this machine from
 * before the app starts, so the application's own initTrueTime asks it at start.
 */
@Config(qualifiers = "land")
public class ClockNetworkTimeTest extends HostedTest {
    /**
     * 5 h 17 min is 317 minutes, or 19,020,000 ms.
     */
    private static final long OFFSET = TimeUnit.MINUTES.toMillis(5 * 60 + 17);

    @BeforeClass
    public static void serverRunsAhead() throws Exception {
        startServer();
        // The offset is set before any test starts the application, so the initTrueTime call made
        // at its start already reads the shifted time.
        server.setTimeOffset(OFFSET);
    }

    @Test
    public void clockShowsTheNetworkTimeOnceTrueTimeHasIt() throws Exception {
        // TrueTime keeps its time for the process (a test run): wait until the app's own
        // initTrueTime thread has brought it this start's answer.
        long until = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s for TrueTime to be initialised and to sit within 5 s of this machine's
        // time plus the offset.
        while (!(TrueTime.isInitialized() && Math.abs(TrueTime.now().getTime() - System.currentTimeMillis() - OFFSET) < 5_000)
                && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Calendar network = Calendar.getInstance();
        network.setTimeInMillis(System.currentTimeMillis() + OFFSET);
        int shown = Integer.parseInt(((GlyphTextView) clock.findViewById(R.id.tv_hour)).getText()) * 60
                + Integer.parseInt(((GlyphTextView) clock.findViewById(R.id.tv_minute)).getText());
        int expected = network.get(Calendar.HOUR_OF_DAY) * 60 + network.get(Calendar.MINUTE);
        // This uses the same one-minute tolerance as the clock tests, on a 24 h dial.
        assertTrue(shown + " min shown, " + expected + " expected", Math.floorMod(shown - expected + 1, 24 * 60) <= 2);
    }

    /** Later tests in this process read the true time again. */
    @AfterClass
    public static void trueTimeBackInStep() throws Exception {
        server.reset();
        // TrueTime is asked again now that the offset is gone, because it keeps its last answer
        // for the whole process.
        TrueTime.build().withNtpHost(ServerHost.ntpHost(BaseApplication.NTP_HOST)).initialize();
    }
}
