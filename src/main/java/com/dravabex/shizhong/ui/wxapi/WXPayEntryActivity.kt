/*
 * Receives WeChat payment callbacks and turns them into ApiErrorHandler.payResult. Any non-OK
 * error code, including a user cancel, gives Result(false). An OK response of the pay command type
 * gives Result(true), and any other OK response gives false. The activity finishes after each
 * response. If the SDK is not set up in onCreate, it only finishes and publishes nothing.
 */
package com.dravabex.shizhong.ui.wxapi

import android.content.Intent
import android.os.Bundle
import app.clock.ApiErrorHandler
import result.Result
import app.support.WeixinApi
import app.ui.binding.ActivityWxEntryBinding
import com.dravabex.shizhong.base.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            WeixinApi.wxApi?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeixinApi.wxApi?.handleIntent(intent, this) ?: throw RuntimeException("微信SDK未初始化")
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        // The early return means a failed response never reaches the type check below.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ApiErrorHandler.payResult.value = Result(false)
            finish()
            return
        }
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ApiErrorHandler.payResult.value = Result(true)
        } else {
            ApiErrorHandler.payResult.value = Result(false)
        }
        finish()
    }
}
