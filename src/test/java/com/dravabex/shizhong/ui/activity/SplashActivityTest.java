/*
 * Drives SplashActivity through the privacy-consent gate. The agree_warm_prompt preference links
 * the three tests: agreeing sets it, refusing twice leaves it unset, and presetting it skips the
 * dialog. start builds the activity and idles the looper so the dialog is committed, and
 * dialogView finds a dialog fragment by tag and returns one of its views. The agreeing test goes
 * on to build ClockActivity from the launched intent and checks the minute it shows.
 */
package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;


import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.view.GlyphTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The start: privacy consent on the first run, then the clock. */
public class SplashActivityTest extends HostedTest {

    /**
     * setup() runs through resume; the idle after it lets the consent dialog's fragment
     * transaction commit before any lookup.
     */
    private static SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static View dialogView(SplashActivity activity, String tag, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Checked before requireView, so a missing dialog fails with the tag's name rather than a
        // null-pointer exception.
        assertNotNull(tag + " shown", dialog);
        return dialog.requireView().findViewById(id);
    }

    @Test
    public void firstRunAsksConsentAndAgreeingOpensTheClock() {
        SplashActivity activity = start();
        dialogView(activity, "PrivacyPolicyDialog", R.id.agreeButton).performClick();
        // Advances the main looper five seconds, so any posted or delayed launch of the clock has
        // run before the checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertTrue(SPUtils.getInstance().getBoolean("agree_warm_prompt"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Builds the clock from the splash's own intent, as the system would when starting it.
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The clock reads network time (TrueTime) once it has it, so allow a minute either way.
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        View digital = clock.findViewById(R.id.clock_digital);
        int shown = Integer.parseInt(((GlyphTextView) digital.findViewById(R.id.tv_minute)).getText());
        // Adding 1 before floorMod accepts minute-1, minute and minute+1, and also works across
        // the hour. For example, shown 0 against minute 59 gives floorMod(-58, 60) = 2, which
        // passes.
        assertTrue(shown + " shown at " + minute, Math.floorMod(shown - minute + 1, 60) <= 2);
    }

    @Test
    public void refusingTwiceEndsTheApp() {
        SplashActivity activity = start();
        dialogView(activity, "PrivacyPolicyDialog", R.id.disagreeButton).performClick();
        // The first refusal only opens CloseAppDialog, so the splash must still be running.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        // Confirming in the second dialog finishes the activity without storing consent or
        // starting the clock.
        dialogView(activity, "CloseAppDialog", R.id.confirmText).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("agree_warm_prompt"));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondStartSkipsTheConsent() {
        // Preset before start, so the activity reads it in its first frame.
        SPUtils.getInstance().put("agree_warm_prompt", true);
        SplashActivity activity = start();
        // Checked before the long idle, so a consent dialog cannot have been shown and dismissed
        // unseen.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(ClockActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
