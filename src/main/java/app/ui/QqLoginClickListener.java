package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.clock.UserSession;
import app.log.SdkLog;
import app.stats.SdkStats;
import app.support.SdkHolder;
import app.ui.binding.TimerDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.ui.activity.QqEnterActivity;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.Util;

/**
 * One listener class serves two buttons of the login dialog; mode 0 starts QQ login and any other
 * mode toggles the agreement checkbox.
 */
public final class QqLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginDialog owner;

    public QqLoginClickListener(LoginDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean supported;
        switch (this.mode) {
            case 0:
                LoginDialog loginDialog = this.owner;
                int i2 = LoginDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                if (SdkHolder.sdkHandle != null) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    SdkLog.log("openSDK_LOG.Tencent", "isSupportSSOLogin()");
                    // When the device is a tablet and the package "com.tencent.minihd.qq" is
                    // found, SSO counts as supported without any version check.
                    if (!Util.isTablet(topActivity) || SystemUtils.getAppVersionName(topActivity, "com.tencent.minihd.qq") == null) {
                        boolean z = true;
                        // SSO is unsupported only when every one of the three clients is below its
                        // minimum version (4.1, 1.1 and 4.0.0 respectively); any single client
                        // meeting its minimum keeps support true.
                        if (SystemUtils.compareVersion(SystemUtils.getAppVersionName(topActivity, "com.tencent.mobileqq"), "4.1") < 0 && SystemUtils.compareVersion(SystemUtils.getAppVersionName(topActivity, "com.tencent.tim"), "1.1") < 0 && SystemUtils.compareVersion(SystemUtils.getAppVersionName(topActivity, "com.tencent.qqlite"), "4.0.0") < 0) {
                            z = false;
                        }
                        SdkLog.log("openSDK_LOG.Tencent", "isSupportSSOLogin() support=" + z);
                        SdkStats.report("isSupportSSOLogin", Boolean.valueOf(z));
                        supported = z;
                    } else {
                        SdkStats.report("isSupportSSOLogin", Boolean.TRUE);
                        supported = true;
                    }
                } else {
                    // With no SDK handle, login is treated as unsupported and only the toast is
                    // shown.
                    supported = false;
                }
                if (!supported) {
                    ToastUtils.showShort(2131820886);
                    return;
                }
                UserSession userSession = UserSession.INSTANCE;
                // Until the user has agreed, the login screen is not opened and the need-login
                // callback runs instead.
                if (!UserSession.agreed) {
                    UserSession.onNeedLogin.invoke();
                } else {
                    loginDialog.startActivity(new Intent(loginDialog.getContext(), QqEnterActivity.class));
                }
                return;
            default:
                LoginDialog loginDialog2 = this.owner;
                int i3 = LoginDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginDialog2, "this$0");
                UserSession userSession2 = UserSession.INSTANCE;
                // Each click flips the agreement flag, and the checkbox image is then set to match
                // the new value.
                boolean z2 = !UserSession.agreed;
                UserSession.agreed = z2;
                if (z2) {
                    TimerDialogBinding timerDialogBinding = loginDialog2.binding;
                    if (timerDialogBinding != null) {
                        timerDialogBinding.imageView.setImageResource(2131230929);
                        return;
                    } else {
                        // Reaching this branch means the binding was read before it was set;
                        // throwUninitialized is expected to throw, and the following throw null
                        // satisfies the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                TimerDialogBinding timerDialogBinding2 = loginDialog2.binding;
                if (timerDialogBinding2 != null) {
                    timerDialogBinding2.imageView.setImageResource(2131230930);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
