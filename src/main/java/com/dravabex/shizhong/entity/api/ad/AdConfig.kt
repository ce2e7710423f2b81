package com.dravabex.shizhong.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Server-side ad ids for one platform. Every property is nullable with no default, so missing
 * keys become null and the caller falls back to the built-in ids.
 */
@JsonClass(generateAdapter = true)
data class AdConfig(
    @Json(name = "platform")
    val platform: Platform?,
    @Json(name = "appId")
    val appId: String?,
    @Json(name = "splash")
    val splash: AdUnit?
)
