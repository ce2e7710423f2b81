package app.listener2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dravabex.shizhong.ui.activity.ClockActivity;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;
import com.dravabex.shizhong.ui.activity.SettingActivity;

import app.ui.ClockController;
import app.ui.FloatClockFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the other views of ClockActivity: 0 the VIP indicator opens the VIP purchase
 * screen, 1 the settings button the settings screen, 2 the style button the clock style panel,
 * 3 the floating-clock button the floating clock dialog; any other selector (the first-launch
 * hint) fades the hint out.
 */
public final class ClockClickListener implements View.OnClickListener {
    public final int selector;
    public final ClockActivity clockActivity;

    /**
     * selector must be one of the codes in the class comment; any other value acts like the hint.
     */
    public ClockClickListener(ClockActivity clockActivity, int selector) {
        this.selector = selector;
        this.clockActivity = clockActivity;
    }

    @Override
    public final void onClick(View view) {
        ClockActivity activity = this.clockActivity;
        // A null activity throws NullPointerException here, before any branch runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Every numbered button hides the hint at once, while the hint itself fades out.
        switch (this.selector) {
            case 0:
                activity.startActivity(new Intent(activity, OpenVipActivity.class));
                activity.hideHintView();
                return;
            case 1:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                activity.hideHintView();
                return;
            case 2: {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // A new panel is created on each click, and the tag names it in the fragment
                // manager.
                new ClockController().show(supportFragmentManager, "ClockController");
                activity.hideHintView();
                return;
            }
            case 3: {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                new FloatClockFragment().show(supportFragmentManager, "FloatClockFragment");
                activity.hideHintView();
                return;
            }
            default:
                activity.fadeOutHint();
                return;
        }
    }
}
