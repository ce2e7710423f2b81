package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

/**
 * @description
 * 用户信息
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "id")           @JvmField val id: Long = 0,
    @Json(name = "thirdType")    var thirdType: String,
    @Json(name = "thirdIdPrimary")   val thirdIdPrimary: String,
    @Json(name = "thirdIdSecondary") val thirdIdSecondary: String? = null,
    @Json(name = "nickname")         val nickname: String,
    @Json(name = "sex")              val sex: Int,
    @Json(name = "headImage")        val headImage: String,
    @Json(name = "province")         val province: String,
    @Json(name = "city")             val city: String,
    @Json(name = "country")          val country: String,
    @Json(name = "isVip")            val isVip: Byte,
    @Json(name = "vipStartTime")     val vipStartTime: String? = null,
    @Json(name = "vipEndTime")       val vipEndTime: String? = null,
    @Json(name = "orderIds")         val orderIds: List<Long>? = null,
    @Json(name = "isFreeTrialUsed")  val isFreeTrialUsed: Boolean = false,
)
