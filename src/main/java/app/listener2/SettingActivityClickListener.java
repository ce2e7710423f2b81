/*
 * Handles taps on the settings screen, with the constructor's selector fixing one action per
 * instance: 0 closes the screen, 1 opens AboutUsActivity, 2 opens a fixed web address through
 * ACTION_VIEW, 3 shows AdInfoDialogFragment, 4 offers the app's share text through a system
 * chooser, 5 flips the now-time switch and any other value flips the sliding-finger switch. The
 * two toggle branches read the current flag from activity.appSetting, store its negation under a
 * key from string resources, swap the switch drawable to match and report the new state.
 */
package app.listener2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.activity.AboutUsActivity;
import com.dravabex.shizhong.ui.activity.SettingActivity;

import app.ui.binding.SettingBinding;
import app.ui.AdInfoDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.clock.UserBehaviorReporter;

/**
 * All screen state lives in the activity; the listener holds only the selector and the activity,
 * so one class serves every button on this screen.
 */
public final class SettingActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingActivity settingActivity;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                return;
            }
            case 2: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The intent carries only an action and a data URI, so the system resolves which
                // app opens the page.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
                activity.startActivity(intent);
                return;
            }
            case 3: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A new dialog instance is built on each tap and shown under a fixed tag.
                AdInfoDialogFragment gestureDialog = new AdInfoDialogFragment();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                gestureDialog.show(supportFragmentManager, "SeeGestureDialog");
                return;
            }
            case 4: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_share_application_text));
                intent.setType("text/plain");
                // Wrapping the send intent in createChooser makes the system show a picker, titled
                // with the setting_share_app string, on every tap.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.setting_share_app)));
                return;
            }
            case 5: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The old value is read once and used for the write, the drawable and the report,
                // so a single tap moves all three by one step. Example: if isNowTimeEnabled
                // returns true, false is stored, switch_off is shown and false is reported.
                boolean nowTime = activity.appSetting.isNowTimeEnabled();
                String key = activity.getString(R.string.setting_now_time_key);
                Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.setting_now_time_key)");
                activity.appSetting.setBoolean(key, !nowTime);
                // switch_off is set when the switch goes off and switch_on when it goes on; the
                // default branch follows the same pattern.
                if (nowTime) {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.ivNowTimeSwitch.setBackgroundResource(R.drawable.switch_off);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.ivNowTimeSwitch.setBackgroundResource(R.drawable.switch_on);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                String title = activity.getString(R.string.setting_now_time_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.setting_now_time_title)");
                UserBehaviorReporter.INSTANCE.reportSettingFunctionClick(title, !nowTime, "click_setting_function");
                return;
            }
            default: {
                SettingActivity activity = this.settingActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same sequence as selector 5, with the sliding-finger key, title and switch view;
                // every selector outside 0 to 5 lands here.
                boolean slidingFinger = activity.appSetting.isSlidingFingerEnabled();
                String key = activity.getString(R.string.setting_sliding_finger_key);
                Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.setting_sliding_finger_key)");
                activity.appSetting.setBoolean(key, !slidingFinger);
                if (slidingFinger) {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.ivSlidingFingerSwitch.setBackgroundResource(R.drawable.switch_off);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.ivSlidingFingerSwitch.setBackgroundResource(R.drawable.switch_on);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                String title = activity.getString(R.string.setting_sliding_finger_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.setting_sliding_finger_title)");
                UserBehaviorReporter.INSTANCE.reportSettingFunctionClick(title, !slidingFinger, "click_setting_function");
                return;
            }
        }
    }

    /**
     * The single default branch stores every selector the same way; the value is first acted on
     * when onClick switches on it.
     */
    public SettingActivityClickListener(SettingActivity settingActivity, int selector) {
        this.selector = selector;
        switch (this.selector) {
            default:
                this.settingActivity = settingActivity;
                return;
        }
    }
}
