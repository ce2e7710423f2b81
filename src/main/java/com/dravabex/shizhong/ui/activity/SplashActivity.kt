package com.dravabex.shizhong.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import ad.RewardAdManager
import adsdk.AdSdk
import app.ads.SplashAdManager
import app.clock.UserSession
import app.listener2.SplashAgreeAction
import app.listener2.SplashCallback
import app.listener2.SplashCloseAppDialogAction
import app.sdk.SdkHandle
import app.support.SdkHolder
import app.support.WeixinApi
import app.ui.PrivacyPolicyDialog
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The launcher screen. On the first run it asks for consent to the privacy policy ("agree_warm_prompt");
 * after that it shows a splash ad to non-VIP users and goes on to the clock. Started with
 * isNextToMain=false (back from the background) it only shows the ad and closes.
 */
class SplashActivity : BaseActivity() {
    val handler = Handler(Looper.getMainLooper())
    private var isNextToMain = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        isNextToMain = intent.getBooleanExtra("isNextToMain", true)
        // Consent given on an earlier run starts the SDKs at once. Otherwise the dialog's agree
        // and close actions decide.
        if (SPUtils.getInstance().getBoolean("agree_warm_prompt", false)) {
            onAgreed()
            jumpToNext()
        } else {
            PrivacyPolicyDialog(SplashAgreeAction(this), SplashCloseAppDialogAction(this))
                .show(supportFragmentManager, "PrivacyPolicyDialog")
        }
    }

    /** The outside SDKs, which may only start once the user has agreed to the privacy policy. */
    fun onAgreed() {
        // registerApp uses the same id the API was created with.
        WeixinApi.wxApi = WXAPIFactory.createWXAPI(applicationContext, WX_APP_ID, true).apply {
            registerApp(WX_APP_ID)
        }
        SdkHolder.sdkHandle = SdkHandle(QQ_APP_ID, applicationContext)
        AdSdk.init(applicationContext)
        RewardAdManager.init(applicationContext)
    }

    /** Shows the splash ad, if any; the clock follows when it closes, or after [AD_WAIT_MS]. */
    fun jumpToNext() {
        // VIP users skip both the ad and the wait.
        if (UserSession.isVip()) {
            navigateToMain()
            return
        }
        // Posted before the ad loads, so a load that never calls back still moves on after 3.5 s.
        handler.postDelayed({ navigateToMain() }, AD_WAIT_MS)
        SplashAdManager.loadTtSplash(
            this,
            findViewById<ViewGroup>(R.id.splash_container),
            findViewById<TextView>(R.id.tv_skip),
            SplashCallback(this)
        )
    }

    fun navigateToMain() {
        // Clears the fallback timer, so the ad callback and the timer open the clock only once.
        // isFinishing stops a second call.
        handler.removeCallbacksAndMessages(null)
        if (isFinishing) return
        if (isNextToMain) {
            startActivity(Intent(this, ClockActivity::class.java))
        }
        finish()
    }

    companion object {
        const val AD_WAIT_MS = 3500L
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }
}
