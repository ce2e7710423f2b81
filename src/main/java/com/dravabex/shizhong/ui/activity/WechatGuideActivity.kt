package com.dravabex.shizhong.ui.activity

import android.os.Bundle
import app.listener2.MultiClickListener
import app.listener2.ViewClickHandler
import app.picker.VipCodeFragment
import app.ui.binding.ActivityWechatGuideBinding
import com.dravabex.shizhong.base.BaseActivity

/**
 * The WeChat guide: how to get a VIP by sending the VIP code to the official account, with the
 * page that saves the QR picture and copies the code, and a way to contact support.
 */
class WechatGuideActivity : BaseActivity() {
    lateinit var binding: ActivityWechatGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWechatGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(MultiClickListener(this))
        binding.contactButton.setOnClickListener(ViewClickHandler(this))
        // After a recreate the fragment manager restores VipCodeFragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, VipCodeFragment())
                .commit()
        }
    }

    companion object {
        const val CODE = 0
    }
}
