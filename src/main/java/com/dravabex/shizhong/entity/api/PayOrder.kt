package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json as JsonName

/**
 * @description
 * 支付订单
 */
@JsonClass(generateAdapter = true)
data class PayOrder(
    @JsonName(name = "orderId") val orderId: Long,
    @JsonName(name = "productId") val productId: Long,
    @JsonName(name = "productCode") val productCode: String,
    @JsonName(name = "productName") val productName: String,
    @JsonName(name = "orderState") val orderState: Byte,
    @JsonName(name = "aliPayOrderInfo") val aliPayOrderInfo: String? = null,
    @JsonName(name = "wxPayOrder") val wxPayOrder: WxPayOrder? = null,
)
