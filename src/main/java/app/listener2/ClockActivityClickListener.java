/*
 * Dispatches taps on the clock screen to one action per listener instance, chosen by the selector
 * given at construction; onClick reads only that selector and the stored ClockActivity. Selectors
 * 0, 2 and 3 build a callback object bound to the activity, pass it to a dialog fragment, show
 * that fragment on the activity's support fragment manager and then call hideHintView. Selector 1
 * starts StopWatchActivity, and any other value fades the hint out. Any throwable raised inside
 * onClick is rethrown unchanged through sneakyThrow.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.entity.WhiteNoise;
import com.dravabex.shizhong.entity.WhiteNoiseJsonAdapter;
import com.dravabex.shizhong.entity.WhiteNoiseScene;
import com.dravabex.shizhong.ui.activity.ClockActivity;
import com.dravabex.shizhong.ui.activity.StopWatchActivity;

import java.util.Objects;

import app.base.BaseDialogFragment;
import config.AppState;
import app.ui.ClockListFragment;
import app.ui.EmptyAction;
import app.ui.ThemeListFragment;
import app.ui.WhiteNoiseDialog;
import kotlin.jvm.internal.Intrinsics;
import app.clock.UserBehaviorReporter;
import app.clock.UserSession;

/**
 * One instance serves one button. The int passed to the constructor must be 0 to 3 for a dialog or
 * screen action; every other value, negative ones included, falls through to the hint fade.
 */
public final class ClockActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final ClockActivity clockActivity;

    @Override
    public final void onClick(View view) {
        try {
            switch (this.selector) {
                case 0: {
                    ClockActivity activity = this.clockActivity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // ClockListFragment gets an updater bound to this activity as its only
                    // constructor argument, so the listener itself holds no dialog state.
                    ClockTextUpdater updateClockTextListener = new ClockTextUpdater(activity);
                    BaseDialogFragment addClockTextFragment = new ClockListFragment(updateClockTextListener);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // The tag is the name under which the fragment manager records this dialog;
                    // the hint is hidden only after show has been called.
                    addClockTextFragment.show(supportFragmentManager, "UpdateClockTextDialog");
                    activity.hideHintView();
                    UserBehaviorReporter.INSTANCE.reportUseTextUse("click_clock_text", null);
                    return;
                }
                case 1: {
                    ClockActivity activity = this.clockActivity;
                    activity.startActivity(new Intent(activity, StopWatchActivity.class));
                    return;
                }
                case 2: {
                    ClockActivity activity = this.clockActivity;
                    // The saved choice is a JSON string under the key home_white_noise.
                    // TextUtils.isEmpty treats null and a zero-length string alike, so both mean
                    // nothing saved; any other text is parsed by the adapter built on the app's
                    // Moshi instance.
                    String json = SPUtils.getInstance().getString("home_white_noise");
                    WhiteNoise whiteNoise;
                    if (!TextUtils.isEmpty(json)) {
                        whiteNoise = new WhiteNoiseJsonAdapter(AppState.getMoshi()).fromJson(json);
                    } else {
                        whiteNoise = null;
                    }
                    // a VIP-only white noise is not offered to non-VIP users
                    if (!UserSession.isVip()) {
                        if (whiteNoise != null && whiteNoise.isVip) {
                            whiteNoise = null;
                        }
                    }
                    Objects.toString(whiteNoise);
                    String noiseName = null;
                    // The label falls back to the dialog_select_music_wu string in three cases:
                    // nothing saved, a VIP sound hidden from a non-VIP user above, or a saved
                    // sound whose name is null.
                    if (whiteNoise != null) {
                        noiseName = whiteNoise.name;
                    }
                    if (noiseName == null) {
                        noiseName = activity.getString(R.string.dialog_select_music_wu);
                    }
                    // WhiteNoiseSelectAction, bound to the activity, is the callback for a choice;
                    // the dialog opens in the HOME_WHITE_NOISE scene with the label computed
                    // above.
                    WhiteNoiseSelectAction selectWhiteNoiseListener = new WhiteNoiseSelectAction(activity);
                    // Dismissing the dialog does nothing more (the dialog's default action).
                    BaseDialogFragment whiteNoiseDialog = new WhiteNoiseDialog(WhiteNoiseScene.HOME_WHITE_NOISE, noiseName, selectWhiteNoiseListener, EmptyAction.INSTANCE);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    whiteNoiseDialog.show(supportFragmentManager, "HomePageSelectWhiteNoiseDialog");
                    activity.hideHintView();
                    return;
                }
                case 3: {
                    ClockActivity activity = this.clockActivity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ClockThemeSelectedAction selectThemeListener = new ClockThemeSelectedAction(activity);
                    ThemeListFragment themeListFragment = new ThemeListFragment(selectThemeListener);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    themeListFragment.show(supportFragmentManager, "ClockThemeDialog");
                    activity.hideHintView();
                    return;
                }
                default: {
                    ClockActivity activity = this.clockActivity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // No dialog is opened here; the hint is faded by fadeOutHint rather than
                    // removed by hideHintView as in the dialog branches.
                    activity.fadeOutHint();
                    return;
                }
            }
        } catch (Throwable error) {
            // sneakyThrow never returns normally, so this throw only satisfies the compiler's flow
            // analysis; the caught throwable propagates as is, without being wrapped.
            throw sneakyThrow(error);
        }
    }

    /**
     * Nothing is checked here; the non-null check on the activity runs later in onClick, and only
     * for selectors 0, 3 and the default.
     */
    public ClockActivityClickListener(ClockActivity clockActivity, int selector) {
        this.selector = selector;
        this.clockActivity = clockActivity;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
