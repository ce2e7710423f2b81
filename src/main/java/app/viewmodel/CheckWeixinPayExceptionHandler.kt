/*
 * Handles uncaught exceptions from the payment check. It logs the exception, then posts a generic
 * payment-failure error to payResult, so observers never see the raw cause. The context key is
 * supplied by the caller.
 */
package app.viewmodel

import util.LogUtils as ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程中的异常处理
 */
class CheckWeixinPayExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: OpenVipViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ErrorLogger.log("checkWeixinPay: 验证订单支付状态信息 ", exception)
        viewModel.payResult.error(Throwable("支付失败"))
    }
}
