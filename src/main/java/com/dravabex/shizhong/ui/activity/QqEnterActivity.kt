package com.dravabex.shizhong.ui.activity

import android.os.Bundle
import app.clock.ApiErrorHandler
import app.ui.binding.ActivityWxEntryBinding
import com.dravabex.shizhong.base.BaseActivity
import result.Result

/**
 * Where a QQ login goes once the QQ client is known to support it. The QQ sign-in SDK is not part
 * of this build, so no QQ reply can come back: the login is reported as failed (as the WeChat
 * reply screen reports one) and the screen closes.
 */
class QqEnterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before finish(), so whoever observes authResult gets a failure rather than never
        // getting an answer.
        ApiErrorHandler.authResult.value = Result(false)
        finish()
    }
}
