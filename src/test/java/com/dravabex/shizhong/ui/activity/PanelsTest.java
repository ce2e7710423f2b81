package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.ClockBackground;
import com.dravabex.shizhong.entity.RingTone;
import com.dravabex.shizhong.entity.WhiteNoise;
import com.dravabex.shizhong.entity.WhiteNoiseScene;
import com.dravabex.shizhong.repo.dao.AppDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.database.Cursor;

import app.clock.ClockBackgrounds;
import ad.RewardAdManager;
import app.clock.WhiteNoiseStore;
import app.picker.HomeBackgroundFragment;
import app.ui.ClockController;
import app.ui.ClockListFragment;
import app.ui.ClockTextDialog;
import app.clock.RingToneHolder;
import app.ui.RingtoneDialog;
import app.ui.WhiteNoiseDialog;
import kotlin.Unit;
import app.ui.binding.ClockActivityBinding;

/** The panels the clock's overlay buttons open, and what choosing in them does to the clock. */
@Config(qualifiers = "land")
public class PanelsTest extends HostedTest {
    private static final SPUtils SETTINGS = SPUtils.getInstance("com.blankj.utilcode");

    private static ClockActivity start() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A row that has not been laid out gives null here, and reading its itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tab titled so (the tab strip's title views). */
    private static View tab(View strip, String title) {
        // Depth-first: the first view with that title wins. Returns null when no view matches.
        if (strip instanceof TextView && title.contentEquals(((TextView) strip).getText())) return strip;
        if (strip instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) strip;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tab(group.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T shown(ClockActivity activity, String tag) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    @Test
    public void stylePanelStoresTheSizeAndTheStyleAndTheClockFollows() {
        SETTINGS.put("显示秒钟", false);
        ClockActivity activity = start();
        ClockActivityBinding views = activity.viewBinding;
        click(views.modeButton);
        ClockController panel = shown(activity, "ClockController");

        click(tab(panel.binding.magicIndicator, "时钟大小"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // ViewPager2 tags its page fragments "f" plus the item id, here the position. So "f3" is
        // the size page, "f0" the style page and "f2" the background page.
        RecyclerView sizes = panel.getChildFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.recyclerView);
        assertEquals(5, sizes.getAdapter().getItemCount()); // 1X to 5X, the sizes the clock has
        // Row 1 is the second size, which is stored as 2.
        click(row(sizes, 1).findViewById(R.id.tv_item_icon));
        assertEquals(2, SETTINGS.getInt("setting_clock_size_key"));
        int longSide = Math.max(views.getRoot().getWidth(), views.getRoot().getHeight());
        assertEquals((int) (longSide * 0.58), views.clockContainer.getLayoutParams().width);

        click(tab(panel.binding.magicIndicator, "时钟样式"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView styles = panel.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        click(row(styles, 2).findViewById(R.id.image)); // page_turning_show_time3
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Choosing a style closes the panel.
        assertFalse(panel.isAdded());
        assertTrue(SPUtils.getInstance().getString("current_skin").contains("page_turning_show_time3"));
        assertEquals(View.VISIBLE, views.pageTurningClock.getVisibility());
        assertEquals(View.GONE, views.digitalClock.getVisibility());
    }

    @Test
    public void backgroundPanelPutsTheChosenColourBehindTheClock() {
        String files = PathUtils.getExternalAppFilesPath(); // the list as this start loaded it
        waitFor(() -> {
            List<ClockBackground> list = ClockBackgrounds.INSTANCE.getBackgrounds();
            // String.valueOf turns a missing URL into "null", which never matches, so the wait
            // continues until this start's paths are loaded.
            return list != null && String.valueOf(list.get(list.size() - 1).videoLocalUrl).startsWith(files);
        });
        ClockActivity activity = start();
        click(activity.viewBinding.modeButton);
        ClockController panel = shown(activity, "ClockController");
        click(tab(panel.binding.magicIndicator, "背景样式"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeBackgroundFragment backgrounds = (HomeBackgroundFragment) panel.getChildFragmentManager().findFragmentByTag("f2");
        assertEquals("night_blue", backgrounds.getAdapter().getData().get(1).getName());
        // Rows sit one place after their data index because the photo tile comes first: data index
        // 1 is row 2.
        click(row(backgrounds.binding.recyclerDisplay, 2).findViewById(R.id.clock_background_view)); // after the photo tile
        ShadowLooper.idleMainLooper();
        assertTrue(SPUtils.getInstance().getString("home_clock_background").contains("night_blue"));
        assertEquals(0xFF0B1F3A, ((ColorDrawable) activity.viewBinding.backgroundLayout.getBackground()).getColor());
    }

    @Test
    public void clockTextListSelectsAndAddsTheLineShownOnTheClock() {
        ClockActivity activity = start();
        TextView line = activity.viewBinding.tvClockText;
        SupportSQLiteDatabase db = AppDatabase.Companion.getInstance().getOpenHelper().getWritableDatabase();
        try {
            click(activity.viewBinding.topLeftButton);
            ClockListFragment list = shown(activity, "UpdateClockTextDialog");
            waitFor(() -> list.getAdapter().getData().size() >= 5);
            ShadowLooper.idleMainLooper();
            String second = list.getAdapter().getData().get(1).clockTextString;
            // The add tile takes row 0, so data index 1 is row 2.
            click(row(list.binding.recyclerView, 2)); // after the add tile
            assertEquals(second, line.getText().toString());

            assertFalse(list.isAdded()); // choosing closes the list

            click(activity.viewBinding.topLeftButton);
            ClockListFragment again = shown(activity, "UpdateClockTextDialog");
            waitFor(() -> again.getAdapter().getData().size() >= 5);
            ShadowLooper.idleMainLooper();
            click(((android.view.ViewGroup) row(again.binding.recyclerView, 0)).getChildAt(0)); // the add tile
            ClockTextDialog input = shown(activity, "AddClockTextDialog");
            // Input made only of spaces is refused.
            input.binding.clockTextInput.setText("  ");
            click(input.binding.confirmText);
            assertTrue(input.isAdded()); // nothing typed: refused, the dialog stays
            input.binding.clockTextInput.setText("早睡早起");
            click(input.binding.confirmText);
            assertEquals("早睡早起", line.getText().toString());
            // selected() is null unless exactly one row is selected, so the earlier selection must
            // also have been cleared.
            waitFor(() -> "早睡早起".equals(selected(db)));
        } finally {
            db.execSQL("delete from clock_text");
        }
    }

    private static String selected(SupportSQLiteDatabase db) {
        try (Cursor c = db.query("select clockTextString from clock_text where isSelect = 1")) {
            // Returns null when no row is selected, and also when more than one is.
            return c.getCount() == 1 && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void whiteNoiseAVipSoundUnlockedByAnAdDownloadsThenPlaysAndIsKept() {
        RewardAdManager.INSTANCE.init(RuntimeEnvironment.getApplication()); // as the splash does
        ClockActivity activity = start();
        WhiteNoise fire = WhiteNoiseStore.INSTANCE.getRandomList().get(3);
        assertEquals("篝火", fire.name);
        File sound = new File(fire.getAudioLocalUrl());
        // The file is deleted so that the sound has to be downloaded. A missing file is not an
        // error here.
        sound.delete();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));

        click(activity.viewBinding.shareButton);
        WhiteNoiseDialog dialog = shown(activity, "HomePageSelectWhiteNoiseDialog");
        click(row(dialog.binding.recyclerWhiteNoise, 3));
        click(dialog.getChildFragmentManager().findFragmentByTag("VipUnlockDialog").requireView().findViewById(R.id.actionButton));
        waitFor(() -> SPUtils.getInstance().getString("home_white_noise", "").contains("篝火"));
        // The download has to leave a non-empty file.
        assertTrue(sound.length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.viewBinding.videoView.getMediaPlayer().isPlaying());
    }

    @Test
    public void soundPickersHandleEachResultOnceHoweverOftenTheyResume() {
        // Every source is answered with 1 s of media, so any noise or tone path can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000, 0));
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        List<Object> picked = new ArrayList<>();
        // ArrayList.add always returns true, so the callback always returns Unit.
        WhiteNoiseDialog noises = new WhiteNoiseDialog(WhiteNoiseScene.UNKNOWN, "无", noise -> picked.add(noise) ? Unit.INSTANCE : null);
        noises.show(controller.get().getSupportFragmentManager(), "noises");
        RingtoneDialog tones = new RingtoneDialog("", tone -> picked.add(tone) ? Unit.INSTANCE : null, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        tones.show(controller.get().getSupportFragmentManager(), "tones");
        ShadowLooper.idleMainLooper();
        // Each resume gives the pickers another chance to deliver the same result twice.
        controller.pause().resume().pause().resume();

        WhiteNoise noise = WhiteNoiseStore.INSTANCE.getRandomList().get(0);
        noises.getViewModel().getDownloadResult().success(noise);
        RingTone tone = RingToneHolder.INSTANCE.getRingTones().get(0);
        tones.getViewModel().getEvents().success(tone);
        ShadowLooper.idleMainLooper();
        // Each result must arrive exactly once, in the order it was sent.
        assertEquals(Arrays.asList(noise, tone), picked);
    }
}
