package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.clock.UserSession;
import app.support.WeixinApi;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Mode 0 closes the login dialog; any other mode starts WeChat login.
 */
public final class WechatAuthClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginDialog owner;

    public WechatAuthClickListener(LoginDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.mode) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                int i2 = LoginDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                Fragment fragment = this.owner;
                int i3 = LoginDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                IWXAPI iwxapi = WeixinApi.wxApi;
                if (iwxapi == null) {
                    // Throws when the WeChat API is used before it has been initialised.
                    throw new RuntimeException("微信SDK未初始化");
                }
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtils.showShort(2131820887);
                } else {
                    UserSession userSession = UserSession.INSTANCE;
                    // Without agreement, the need-login callback runs and no auth request is sent.
                    if (!UserSession.agreed) {
                        UserSession.onNeedLogin.invoke();
                        i = 0;
                    } else {
                        i = 1;
                    }
                    if (i != 0) {
                        fragment.getContext();
                        SendAuth.Req req = new SendAuth.Req();
                        // The snsapi_userinfo scope requests the user's profile, not just a silent
                        // identity check.
                        req.scope = "snsapi_userinfo";
                        // The state value is fixed, so a response cannot be matched to a
                        // particular request by its state.
                        req.state = "none";
                        IWXAPI iwxapi2 = WeixinApi.wxApi;
                        // The API is read again before sending, and the request is skipped if it
                        // is null by then.
                        if (iwxapi2 != null) {
                            iwxapi2.sendReq(req);
                        }
                    }
                }
                return;
        }
    }
}
