package app.listener2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.activity.AboutUsActivity;
import com.dravabex.shizhong.ui.activity.SettingActivity;

import config.ClockSettingsStore;
import app.ui.binding.SettingBinding;
import app.ui.AdInfoDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.clock.UserBehaviorReporter;

/**
 * Click handler for SettingActivity; the selector picks the action, and any value above 5 toggles
 * the sliding-finger setting.
 */
public final class SettingActivityClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingActivity settingActivity;

    @Override
    public final void onClick(View it) {
        switch (this.selector) {
            case 0:
                SettingActivity activity = this.settingActivity;
                int i = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                SettingActivity activity1 = this.settingActivity;
                int i2 = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                activity1.startActivity(new Intent(activity1, AboutUsActivity.class));
                return;
            case 2:
                SettingActivity activity2 = this.settingActivity;
                int i3 = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // This opens the page in whatever app handles ACTION_VIEW, and it fails if no app
                // can handle it.
                intent.setData(Uri.parse("https://beian.miit.gov.cn/"));
                activity2.startActivity(intent);
                return;
            case 3:
                SettingActivity settingActivity2 = this.settingActivity;
                int i4 = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingActivity2, "this$0");
                AdInfoDialogFragment gestureDialog = new AdInfoDialogFragment();
                FragmentManager supportFragmentManager = settingActivity2.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                gestureDialog.show(supportFragmentManager, "SeeGestureDialog");
                return;
            case 4:
                SettingActivity activity4 = this.settingActivity;
                int i5 = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.TEXT", activity4.getString(2131820959));
                intent2.setType("text/plain");
                // The chooser lets the user pick the app to share the text with.
                activity4.startActivity(Intent.createChooser(intent2, activity4.getString(2131820956)));
                return;
            case 5:
                SettingActivity settingActivity3 = this.settingActivity;
                int i6 = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingActivity3, "this$0");
                // The old value is read first; the opposite is saved, the icon is set from the old
                // value, and the new value is reported.
                boolean nowTime = settingActivity3.appSetting.isNowTimeEnabled();
                ClockSettingsStore appConfig2 = settingActivity3.appSetting;
                String string = settingActivity3.getString(R.string.setting_now_time_key);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.setting_now_time_key)");
                appConfig2.setBoolean(string, !nowTime);
                // Drawable 2131231143 is set when the switch goes off and 2131231144 when it goes
                // on; the default branch follows the same pattern.
                if (nowTime) {
                    SettingBinding settingBinding = settingActivity3.binding;
                    if (settingBinding != null) {
                        settingBinding.ivNowTimeSwitch.setBackgroundResource(2131231143);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding settingBinding2 = settingActivity3.binding;
                    if (settingBinding2 != null) {
                        settingBinding2.ivNowTimeSwitch.setBackgroundResource(2131231144);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                UserBehaviorReporter userBehaviorReporter = UserBehaviorReporter.INSTANCE;
                String string2 = settingActivity3.getString(R.string.setting_now_time_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.setting_now_time_title)");
                // The report carries the value that was just saved, not the previous one.
                userBehaviorReporter.reportSettingFunctionClick(string2, !nowTime, "click_setting_function");
                return;
            default:
                SettingActivity activity6 = this.settingActivity;
                int i7 = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                boolean slidingFinger = activity6.appSetting.isSlidingFingerEnabled();
                ClockSettingsStore appConfig22 = activity6.appSetting;
                String string3 = activity6.getString(R.string.setting_sliding_finger_key);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.setting_sliding_finger_key)");
                appConfig22.setBoolean(string3, !slidingFinger);
                if (slidingFinger) {
                    SettingBinding settingBinding3 = activity6.binding;
                    if (settingBinding3 != null) {
                        settingBinding3.ivSlidingFingerSwitch.setBackgroundResource(2131231143);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding settingBinding4 = activity6.binding;
                    if (settingBinding4 != null) {
                        settingBinding4.ivSlidingFingerSwitch.setBackgroundResource(2131231144);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                UserBehaviorReporter userBehaviorReporter2 = UserBehaviorReporter.INSTANCE;
                String string4 = activity6.getString(R.string.setting_sliding_finger_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.setting_sliding_finger_title)");
                userBehaviorReporter2.reportSettingFunctionClick(string4, !slidingFinger, "click_setting_function");
                return;
        }
    }

    public SettingActivityClickListener(SettingActivity settingActivity2, int i) {
        this.selector = i;
        switch (this.selector) {
            default:
                this.settingActivity = settingActivity2;
                return;
        }
    }
}
