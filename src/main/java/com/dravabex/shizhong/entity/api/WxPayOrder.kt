package com.dravabex.shizhong.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// JSON 模型
@JsonClass(generateAdapter = true)
data class WxPayOrder(
    @Json(name = "sign")
    var sign: String,
    @Json(name = "prepayId")
    val prepayId: String,
    @Json(name = "partnerId")
    val partnerId: String,
    @Json(name = "appId")
    val appId: String,
    @Json(name = "packageValue")
    val packageValue: String,
    @Json(name = "timeStamp")
    val timeStamp: String,
    @Json(name = "nonceStr")
    val nonceStr: String
)
