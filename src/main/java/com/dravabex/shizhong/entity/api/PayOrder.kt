package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

/**
 * @description
 * 支付订单
 */
@JsonClass(generateAdapter = true)
data class PayOrder(
    @Json(name = "orderId") val orderId: Long,
    @Json(name = "productId") val productId: Long,
    @Json(name = "productCode") val productCode: String,
    @Json(name = "productName") val productName: String,
    @Json(name = "orderState") val orderState: Byte,
    @Json(name = "aliPayOrderInfo") val aliPayOrderInfo: String? = null,
    @Json(name = "wxPayOrder") val wxPayOrder: WxPayOrder? = null,
)
