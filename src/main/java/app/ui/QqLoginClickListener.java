/*
 * Handles QQ login in a LoginDialog. Mode 0 decides whether QQ single sign-on is possible, logging
 * and reporting the result. It then either asks for agreement through UserSession.onNeedLogin or
 * opens QqEnterActivity. Any other mode toggles the shared UserSession.agreed flag and shows the
 * matching checkbox image, so the login path depends on that toggle.
 */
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
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.ui.activity.QqEnterActivity;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.Util;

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
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Without the SDK handle, support is false and the user only sees the install-QQ
                // toast.
                if (SdkHolder.sdkHandle != null) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    SdkLog.log("openSDK_LOG.Tencent", "isSupportSSOLogin()");
                    // When the device is a tablet and the package "com.tencent.minihd.qq" is
                    // found, SSO counts as supported without any version check.
                    if (!Util.isTablet(topActivity) || SystemUtils.getAppVersionName(topActivity, "com.tencent.minihd.qq") == null) {
                        boolean support = true;
                        // Support is lost only when all three packages fall below their minimum
                        // versions. If any one reaches its minimum, support stays true. For
                        // example, a mobileqq version of "4.1" compares as 0, which is not below.
                        if (SystemUtils.compareVersion(SystemUtils.getAppVersionName(topActivity, "com.tencent.mobileqq"), "4.1") < 0 && SystemUtils.compareVersion(SystemUtils.getAppVersionName(topActivity, "com.tencent.tim"), "1.1") < 0 && SystemUtils.compareVersion(SystemUtils.getAppVersionName(topActivity, "com.tencent.qqlite"), "4.0.0") < 0) {
                            support = false;
                        }
                        SdkLog.log("openSDK_LOG.Tencent", "isSupportSSOLogin() support=" + support);
                        SdkStats.report("isSupportSSOLogin", Boolean.valueOf(support));
                        supported = support;
                    } else {
                        SdkStats.report("isSupportSSOLogin", Boolean.TRUE);
                        supported = true;
                    }
                } else {
                    supported = false;
                }
                // A missing SDK handle and an unsupported version both end here, with a toast and
                // no login attempt.
                if (!supported) {
                    ToastUtils.showShort(R.string.please_install_qq);
                    return;
                }
                // Login starts only after the user has agreed. Otherwise onNeedLogin is invoked
                // and nothing else happens.
                if (!UserSession.agreed) {
                    UserSession.onNeedLogin.invoke();
                } else {
                    owner.startActivity(new Intent(owner.getContext(), QqEnterActivity.class));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The flag is static, so the new value is also seen by the WeChat login listener,
                // which reads UserSession.agreed.
                boolean agreed = !UserSession.agreed;
                UserSession.agreed = agreed;
                if (agreed) {
                    // If the binding is missing, this throws instead of skipping the image update,
                    // and the flag has already been flipped by then.
                    TimerDialogBinding binding = owner.binding;
                    if (binding != null) {
                        binding.imageView.setImageResource(R.drawable.login_agree_checked);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                TimerDialogBinding binding = owner.binding;
                if (binding != null) {
                    binding.imageView.setImageResource(R.drawable.login_agree_unchecked);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
