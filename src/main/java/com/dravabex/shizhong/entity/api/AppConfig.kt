/*
 * Moshi-mapped configuration holding products, update info and ad configs, each nullable with no
 * default, so absent keys become null.
 */
package com.dravabex.shizhong.entity.api

import com.dravabex.shizhong.entity.api.ad.AdConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "products")
    val products: List<AppProduct>?,
    @Json(name = "update")
    val update: AppUpdate?,
    @Json(name = "adConfigs")
    val adConfigs: List<AdConfig>?
)
