/*
 * Holds an order request: a byte payment type, a user id and a product code, each one required.
 */
package com.dravabex.shizhong.entity.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDTO(
    @Json(name = "payType")
    var payType: Byte,

    @Json(name = "userId")
    val userId: Long,

    @Json(name = "productCode")
    val productCode: String
)
