/*
 * Runs the VIP purchase flow. loadProducts publishes the forever, year and month products from the
 * cached server config. The two pay methods check the login, create a server order and hand it to
 * Alipay or WeChat. Each pay call first clears lastOrder and payResult and reports its outcome
 * there. The Alipay path checks the order state itself; the WeChat path stops after sending,
 * leaving the check to checkWeixinPayCoroutine.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiProvider
import app.clock.UserSession
import app.support.WeixinApi
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.api.AppConfigJsonAdapter
import com.dravabex.shizhong.entity.api.AppProduct
import com.dravabex.shizhong.entity.api.PayOrder
import com.dravabex.shizhong.entity.api.UserInfo
import com.dravabex.shizhong.entity.api.dto.OrderDTO
import com.tencent.mm.opensdk.modelpay.PayReq
import config.AppState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.StateLiveData
import pay.PayType
import app.ads.AdSettings

class OpenVipViewModel : ViewModel() {

    /**
     * 支付完毕后的结果
     */
    val payResult by lazy { StateLiveData<Boolean>() }

    val orderLiveData by lazy { MutableLiveData<PayOrder>() }

    val statusLiveData by lazy { MutableLiveData<PayOrder>() }

    val errorLiveData by lazy { MutableLiveData<Throwable>() }

    /**
     * Null while a pay call is starting, then the order the server created; Java callers read it
     * directly as a field.
     */
    @JvmField
    var lastOrder: PayOrder? = null

    /**
     * The products on sale, from the stored server config ("sp_key_app_config")
     */
    val foreverProduct by lazy { MutableLiveData<AppProduct>() }

    val yearProduct by lazy { MutableLiveData<AppProduct>() }

    val monthProduct by lazy { MutableLiveData<AppProduct>() }

    /**
     * When no config is stored, or it parses to no product list, the LiveData keep their old
     * values. Otherwise each is set to its matching code, or null if that code is absent.
     */
    fun loadProducts() {
        val configJson = SPUtils.getInstance().getString("sp_key_app_config", null)
        if (configJson.isNullOrEmpty()) return
        val products = AppConfigJsonAdapter(AppState.moshi()).fromJson(configJson)?.products ?: return
        foreverProduct.value = products.find { it.productCode == "new_clock_vip_forever" }
        yearProduct.value = products.find { it.productCode == "new_clock_vip_year" }
        monthProduct.value = products.find { it.productCode == "new_clock_vip_month" }
    }

    /**
     * 验证订单的支付状态信息
     */
    suspend fun checkOrderPayed(orderId: Long) = ApiProvider.orderApi.queryOrder(orderId).run {
        // 订单已支付
        if (this.orderState == 2.toByte()) {
            // Only this branch refreshes the session's VIP info; any orderState other than 2
            // returns false and leaves it untouched.
            UserSession.refreshVipInfo()
            true
        } else {
            false
        }
    }

    /**
     * 创建订单
     */
    private suspend fun createOrder(user: UserInfo, payType: PayType, productCode: String): PayOrder {
        return ApiProvider.orderApi.createClockOrder(OrderDTO(payType.code, user.id, productCode))
    }

    /**
     *
     * 支付宝支付
     */
    fun payWithAlipay(payTask: PayTask, productCode: String) {

        // Clearing first means a stale order or success from an earlier attempt is not seen while
        // this run is in flight.
        lastOrder = null
        payResult.reset()

        // Any exception from order creation, the SDK call or the status query is posted to
        // payResult as-is, rather than escaping the coroutine.
        val exceptionHandler = CoroutineExceptionHandler { _, e -> payResult.error(e) }
        viewModelScope.launch(exceptionHandler) {

            AdSettings.adEnabled = false

            val userInfo = UserSession.currentUser()

            // 用户没登录，发出错误信息
            if (userInfo == null) {
                payResult.error(Throwable("您还未登录"))
                return@launch
            }

            // 创建订单
            val order = createOrder(userInfo, PayType.ALIPAY, productCode)
            lastOrder = order

            // Without an Alipay order string the run ends silently, leaving payResult reset with
            // neither success nor error.
            val aliPayOrderInfo = order.aliPayOrderInfo ?: return@launch

            // 支付宝支付
            withContext(Dispatchers.IO) {
                // The raw SDK reply is only logged; success or failure below comes from the
                // server's order state.
                val rawResult = payTask.payV2(aliPayOrderInfo, true)
                Log.d("OpenVipViewModel", "launchAlipay: rawResult: $rawResult")
            }

            val result = checkOrderPayed(order.orderId)

            if (result) {
                payResult.success(true)
            } else {
                payResult.error(Throwable("支付失败"))
            }
        }
    }

    fun pay(productCode: String) {

        lastOrder = null
        payResult.reset()

        val exceptionHandler = CoroutineExceptionHandler { _, e -> payResult.error(e) }
        viewModelScope.launch(exceptionHandler) {

            AdSettings.adEnabled = false
            BaseApplication.getInstance().isReady = false

            val userInfo = UserSession.currentUser()

            // 用户没登录，发出错误信息
            if (userInfo == null) {
                payResult.error(Throwable("您还未登录"))
                return@launch
            }

            // 创建订单，然后发起支付
            lastOrder = createOrder(userInfo, PayType.WEIXIN, productCode)
            lastOrder.toString()

            // 微信支付

            val wxPayOrder = lastOrder?.wxPayOrder ?: return@launch

            val request = PayReq().apply {
                appId = wxPayOrder.appId
                partnerId = wxPayOrder.partnerId
                prepayId = wxPayOrder.prepayId
                nonceStr = wxPayOrder.nonceStr
                timeStamp = wxPayOrder.timeStamp
                packageValue = wxPayOrder.packageValue
                sign = wxPayOrder.sign
            }

            // A null wxApi throws here, and the handler posts that as the error; a successful send
            // posts nothing.
            WeixinApi.wxApi?.sendReq(request) ?: throw RuntimeException("微信SDK未初始化")
        }
    }

}
