package app.listener2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.binding.SettingBinding;
import kotlin.jvm.internal.Intrinsics;
import app.clock.UserBehaviorReporter;
import app.clock.UserSession;
import app.ui.ChatWebDialogFragment;
import app.ui.LoginDialog;
import app.ui.NoticeDialog;

import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.activity.OpenVipActivity;
import com.dravabex.shizhong.ui.activity.SettingActivity;

/**
 * One click listener type serves several setting rows; type picks the action, and any code above 4
 * toggles the 24-hour format.
 */
public final class SettingClickListener implements View.OnClickListener {

    public final int type;

    public SettingClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final SettingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SettingActivity activity = this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The old value is read before it is written, so the icon and the report both use
                // its inverse, the new state.
                boolean isDoNotDisturbEnable = activity.appSetting.isDoNotDisturb();
                activity.appSetting.setBoolean(activity.getString(R.string.setting_do_not_disturb_key), !isDoNotDisturbEnable);
                if (isDoNotDisturbEnable) {
                    SettingBinding settingBinding = activity.binding;
                    if (settingBinding != null) {
                        settingBinding.doNotDisturbSwitch.setBackgroundResource(R.drawable.switch_off);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding settingBinding2 = activity.binding;
                    if (settingBinding2 != null) {
                        settingBinding2.doNotDisturbSwitch.setBackgroundResource(R.drawable.switch_on);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                UserBehaviorReporter userBehaviorReporter = UserBehaviorReporter.INSTANCE;
                String string = activity.getString(R.string.setting_do_not_disturb_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.setting_do_not_disturb_title)");
                userBehaviorReporter.reportSettingFunctionClick(string, !isDoNotDisturbEnable, "click_setting_function");
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, OpenVipActivity.class));
                return;
            }
            case 2: {
                SettingActivity activity = this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A logged-in user gets no action from this row; only a guest is asked to log in.
                if (UserSession.getUserInfo() == null) {
                    LoginDialog loginDialog = new LoginDialog(new RefreshUserAction(activity));
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    loginDialog.show(supportFragmentManager, "LoginDialog");
                    return;
                }
                return;
            }
            case 3: {
                SettingActivity activity = this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Contact is available only after login; a guest sees the login dialog instead.
                if (UserSession.getUserInfo() == null) {
                    LoginDialog loginDialog2 = new LoginDialog(NoopAction.INSTANCE);
                    FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    loginDialog2.show(supportFragmentManager2, "LoginDialog");
                    return;
                }
                new ChatWebDialogFragment().show(activity.getSupportFragmentManager(), "ContactUsDialog");
                return;
            }
            case 4: {
                SettingActivity activity = this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Logout happens only once the user confirms in the dialog.
                NoticeDialog noticeDialog = new NoticeDialog(activity.getString(R.string.logout_tips), activity.getString(R.string.btn_confirm), activity.getString(R.string.cancel), NoticeDialog.DefaultCancelAction.INSTANCE, new LogoutAction(activity));
                FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                noticeDialog.show(supportFragmentManager3, "NoticeDialog");
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                int defaultFlag = SettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean isTwentyFourHour = activity.appSetting.is24HourFormat();
                activity.appSetting.setBoolean(activity.getString(R.string.setting_24_hour_key), !isTwentyFourHour);
                if (isTwentyFourHour) {
                    SettingBinding settingBinding3 = activity.binding;
                    if (settingBinding3 != null) {
                        settingBinding3.twentyFourHourSwitch.setBackgroundResource(R.drawable.switch_off);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding settingBinding4 = activity.binding;
                    if (settingBinding4 != null) {
                        settingBinding4.twentyFourHourSwitch.setBackgroundResource(R.drawable.switch_on);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                UserBehaviorReporter userBehaviorReporter2 = UserBehaviorReporter.INSTANCE;
                String string2 = activity.getString(R.string.setting_24_hour_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.setting_24_hour_title)");
                userBehaviorReporter2.reportSettingFunctionClick(string2, !isTwentyFourHour, "click_setting_function");
                return;
            }
        }
    }
}
