/*
 * Handles WeChat login in a LoginDialog. Mode 0 dismisses the dialog. Any other mode checks the
 * SDK handle, the WeChat app and the user's agreement, then sends an authorization request. The
 * request goes through the shared static WeixinApi.wxApi, and the dialog stays open after sending.
 */
package app.ui;

import android.view.View;

import app.clock.UserSession;
import app.support.WeixinApi;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ToastUtils;
import com.dravabex.shizhong.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WechatAuthClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginDialog owner;

    public WechatAuthClickListener(LoginDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int agreed;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                IWXAPI api = WeixinApi.wxApi;
                // A null handle throws a RuntimeException, so the SDK must be initialized before
                // this click.
                if (api == null) {
                    throw new RuntimeException("微信SDK未初始化");
                }
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showShort(R.string.please_install_wechat);
                } else {
                    // agreed is 1 only when UserSession.agreed is already set by the agreement
                    // toggle. Otherwise onNeedLogin is invoked and no request is sent.
                    if (!UserSession.agreed) {
                        UserSession.onNeedLogin.invoke();
                        agreed = 0;
                    } else {
                        agreed = 1;
                    }
                    if (agreed != 0) {
                        owner.getContext();
                        // The request asks for the snsapi_userinfo scope with the fixed state
                        // "none".
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "none";
                        // The handle is read again, and the send is skipped if it has become null.
                        IWXAPI sendApi = WeixinApi.wxApi;
                        if (sendApi != null) {
                            sendApi.sendReq(req);
                        }
                    }
                }
                return;
        }
    }
}
