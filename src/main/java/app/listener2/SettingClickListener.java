/*
 * Click handler for SettingActivity rows, chosen by type. The rows toggle do-not-disturb, open
 * OpenVipActivity, prompt login, open the contact chat dialog, confirm logout, and toggle the
 * 24-hour format. Both toggles read the current value from appSetting, write its inverse under the
 * key from the string resource, set the switch background to match the new value, and report the
 * click with that new value. Rows that need a user show a LoginDialog when UserSession has none.
 */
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

public final class SettingClickListener implements View.OnClickListener {

    /**
     * 0 is do-not-disturb, 1 the VIP page, 2 login, 3 contact, 4 logout, and any other value the
     * 24-hour toggle.
     */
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The old value is read before writing, so the switch and the report both use its
                // inverse. For example, true writes false, shows switch_off and reports false.
                boolean isDoNotDisturbEnable = activity.appSetting.isDoNotDisturb();
                activity.appSetting.setBoolean(activity.getString(R.string.setting_do_not_disturb_key), !isDoNotDisturbEnable);
                if (isDoNotDisturbEnable) {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.doNotDisturbSwitch.setBackgroundResource(R.drawable.switch_off);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.doNotDisturbSwitch.setBackgroundResource(R.drawable.switch_on);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The report uses the row title, the new state and the event name
                // click_setting_function.
                String title = activity.getString(R.string.setting_do_not_disturb_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.setting_do_not_disturb_title)");
                UserBehaviorReporter.INSTANCE.reportSettingFunctionClick(title, !isDoNotDisturbEnable, "click_setting_function");
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the VIP page whether or not a user is signed in.
                activity.startActivity(new Intent(activity, OpenVipActivity.class));
                return;
            }
            case 2: {
                SettingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A signed-in user gets no action from this row. Only a missing user opens login,
                // with a callback bound to the activity.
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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (UserSession.getUserInfo() == null) {
                    // Unlike type 2, this login dialog gets NoopAction as its callback rather than
                    // one bound to the activity.
                    LoginDialog loginDialog = new LoginDialog(NoopAction.INSTANCE);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    loginDialog.show(supportFragmentManager, "LoginDialog");
                    return;
                }
                // Reached only with a signed-in user, and shown under the tag ContactUsDialog.
                new ChatWebDialogFragment().show(activity.getSupportFragmentManager(), "ContactUsDialog");
                return;
            }
            case 4: {
                SettingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // LogoutAction is passed as the confirm action, and cancel uses the dialog's
                // default cancel action.
                NoticeDialog noticeDialog = new NoticeDialog(activity.getString(R.string.logout_tips), activity.getString(R.string.btn_confirm), activity.getString(R.string.cancel), NoticeDialog.DefaultCancelAction.INSTANCE, new LogoutAction(activity));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                noticeDialog.show(supportFragmentManager, "NoticeDialog");
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same read, invert and write order as the do-not-disturb row, using the 24-hour
                // key. For example, a current false writes true, shows switch_on and reports true.
                boolean isTwentyFourHour = activity.appSetting.is24HourFormat();
                activity.appSetting.setBoolean(activity.getString(R.string.setting_24_hour_key), !isTwentyFourHour);
                if (isTwentyFourHour) {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.twentyFourHourSwitch.setBackgroundResource(R.drawable.switch_off);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.twentyFourHourSwitch.setBackgroundResource(R.drawable.switch_on);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                String title = activity.getString(R.string.setting_24_hour_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.setting_24_hour_title)");
                UserBehaviorReporter.INSTANCE.reportSettingFunctionClick(title, !isTwentyFourHour, "click_setting_function");
                return;
            }
        }
    }
}
