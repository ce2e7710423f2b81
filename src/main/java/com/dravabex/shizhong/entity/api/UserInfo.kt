package com.dravabex.shizhong.entity.api

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json as JsonName

/**
 * @description
 * 用户信息
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @JsonName(name = "id")           @JvmField val id: Long = 0,
    @JsonName(name = "thirdType")    var thirdType: String,
    @JsonName(name = "thirdIdPrimary")   val thirdIdPrimary: String,
    @JsonName(name = "thirdIdSecondary") val thirdIdSecondary: String? = null,
    @JsonName(name = "nickname")         val nickname: String,
    @JsonName(name = "sex")              val sex: Int,
    @JsonName(name = "headImage")        val headImage: String,
    @JsonName(name = "province")         val province: String,
    @JsonName(name = "city")             val city: String,
    @JsonName(name = "country")          val country: String,
    @JsonName(name = "isVip")            val isVip: Byte,
    @JsonName(name = "vipStartTime")     val vipStartTime: String? = null,
    @JsonName(name = "vipEndTime")       val vipEndTime: String? = null,
    @JsonName(name = "orderIds")         val orderIds: List<Long>? = null,
    @JsonName(name = "isFreeTrialUsed")  val isFreeTrialUsed: Boolean = false,
)
