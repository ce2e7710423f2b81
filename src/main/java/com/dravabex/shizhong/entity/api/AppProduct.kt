/*
 * Moshi-mapped product whose code, names and price are required while originalPrice may be null;
 * the JSON key price fills productPrice.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppProduct(
    @Json(name = "productCode")
    val productCode: String,
    @Json(name = "productName")
    val productName: String,
    @Json(name = "price")
    val productPrice: Float,
    @Json(name = "showName")
    @JvmField val showName: String,
    @Json(name = "originalPrice")
    @JvmField val originalPrice: Float?
)
