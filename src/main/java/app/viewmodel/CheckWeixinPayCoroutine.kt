/*
 * Asks the view model whether an order is paid, then posts true to payResult or a payment-failure
 * error. The class exposes the same check as a suspend function over CoroutineScope and ignores
 * the scope.
 */
package app.viewmodel

import com.dravabex.shizhong.entity.api.PayOrder
import kotlinx.coroutines.CoroutineScope

/**
 * 验证订单支付状态并发出支付结果
 */
suspend fun checkWeixinPayCoroutine(viewModel: OpenVipViewModel, order: PayOrder) {
    when (viewModel.checkOrderPayed(order.orderId)) {
        true    -> viewModel.payResult.success(true)
        false   -> viewModel.payResult.error(Throwable("支付失败"))
    }
}

/**
 * The check as a coroutine body, for launching from Java.
 */
class CheckWeixinPayCoroutine(private val viewModel: OpenVipViewModel, private val order: PayOrder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkWeixinPayCoroutine(viewModel, order)
}
