/*
 * Receives WeChat SDK callbacks for the login flow. onCreate and onNewIntent pass the launching
 * intent to the shared WeixinApi handler, which calls back onResp. For an auth response, the code
 * from SendAuth.Resp is exchanged with login on the IO dispatcher, then passed through
 * ApiProvider.userApi.login. The result is saved in UserSession, and the outcome is published to
 * ApiErrorHandler.authResult before the activity finishes. Any other response type, or any
 * exception in that coroutine, publishes Result(false).
 */
package com.dravabex.shizhong.ui.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ApiProvider
import app.clock.ApiErrorHandler
import app.clock.UserSession
import app.clock.PurchasePathRecorder
import app.ads.AdSettings
import result.Result
import app.support.login
import app.support.WeixinApi
import app.ui.binding.ActivityWxEntryBinding
import com.dravabex.shizhong.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This sets a global flag, and nothing in this activity sets it back.
        AdSettings.adEnabled = false

        // If the SDK holder was never set up, the elvis throw lands in the catch, so the waiting
        // observer gets a failed auth result instead of the activity staying open.
        try {
            WeixinApi.wxApi?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
        } catch (e: Exception) {
            ApiErrorHandler.authResult.value = Result(false)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity instance is reused, so the stored intent is replaced and later getIntent
        // calls see the new response.
        setIntent(intent)
        WeixinApi.wxApi?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        baseResp.toBundle(Bundle())
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) finish()
        // Only auth responses carry a login code, and the cast to SendAuth.Resp relies on this
        // type check.
        if (baseResp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val code = (baseResp as SendAuth.Resp).code
            // This handler catches exceptions from either login step, reports failure and closes
            // the screen.
            val errorHandler = CoroutineExceptionHandler { _, e ->
                ApiErrorHandler.authResult.value = Result(false)
                finish()
            }
            lifecycleScope.launch(errorHandler) {
                var userInfo = withContext(Dispatchers.IO) {
                    login(code)
                }
                // This second call is not wrapped in withContext, so it runs on the lifecycleScope
                // dispatcher.
                userInfo = ApiProvider.userApi.login(userInfo)
                UserSession.saveUserInfo(userInfo)
                // isVip is compared as a Byte, and a value of 1 triggers markVip.
                if (userInfo.isVip == 1.toByte()) {
                    UserSession.markVip()
                }
                // PurchasePathRecorder is only reset when saving the user info left the session logged in.
                if (UserSession.isLoggedIn()) {
                    PurchasePathRecorder.clear()
                    PurchasePathRecorder.setSignedIn(true)
                }
                // Success is published only after the session is saved, so observers that read
                // UserSession see the new user.
                ApiErrorHandler.authResult.value = Result(true)
                finish()
            }
        } else {
            ApiErrorHandler.authResult.value = Result(false)
            finish()
        }
    }
}
