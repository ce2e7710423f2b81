package com.dravabex.shizhong.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import app.clock.ApiErrorHandler
import app.clock.UserSession
import app.listener2.OpenVipClickListener
import app.listener2.OpenVipClickListener2
import app.listener2.OpenVipPaymentObserver
import app.listener2.OpenVipStateObserver
import app.ui.LoadingDialog
import app.ui.binding.ActivityOpenVipBinding
import app.viewmodel.OpenVipViewModel
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseActivity

/**
 * The VIP screen: the three products (forever, year, month), each bought with Alipay or WeChat
 * Pay after a login; the server's order state decides whether the purchase went through.
 */
class OpenVipActivity : BaseActivity() {
    lateinit var binding: ActivityOpenVipBinding

    /** The loading dialog shown while a payment is checked; the payment observer manages it. */
    @JvmField
    var loadingDialog: LoadingDialog? = null

    /**
     * viewModels() scopes it to this activity. The property is private, so getViewModel() is how
     * the listener classes reach it.
     */
    private val openVipViewModel: OpenVipViewModel by viewModels()

    fun getViewModel(): OpenVipViewModel = openVipViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(OpenVipClickListener2(this, 0))
        binding.productLayout.setOnClickListener(OpenVipClickListener(this, 1))
        binding.secondProductLayout.setOnClickListener(OpenVipClickListener2(this, 1))
        binding.thirdProductLayout.setOnClickListener(OpenVipClickListener(this, 0))
        binding.agreementText.setOnClickListener(OpenVipClickListener2(this, 2))

        openVipViewModel.foreverProduct.observe(this, OpenVipStateObserver(this, 2))
        openVipViewModel.yearProduct.observe(this, OpenVipStateObserver(this, 1))
        openVipViewModel.monthProduct.observe(this, OpenVipPaymentObserver(this, 1))
        openVipViewModel.payResult.observe(this, OpenVipStateObserver(this, 0))
        // This LiveData lives outside the activity. On each start it delivers its current value at
        // once, so a result set earlier reaches this observer too. Using this as owner removes the
        // observer on destroy.
        ApiErrorHandler.payResult.observe(this, OpenVipPaymentObserver(this, 0))

        openVipViewModel.loadProducts()
        reload()
    }

    /** Shows who is signed in and whether they are VIP; run again after a login. */
    fun reload() {
        val user = UserSession.currentUser()
        // user == null is checked first, so the not-logged-in text wins over the VIP check. A user
        // with id 42 gets buy_user_id filled with "42".
        binding.userText.text = when {
            user == null -> getString(R.string.buy_not_login)
            UserSession.isVip() -> getString(R.string.setting_vip_user)
            else -> getString(R.string.buy_user_id, user.id.toString())
        }
    }

    /** A purchase the server confirmed: the user line shows the new VIP state. */
    fun onPaySuccess() {
        reload()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
