package com.dravabex.shizhong.entity.api.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One ad slot of a platform; id is the code id the ad SDK loads. A missing id becomes null.
 */
@JsonClass(generateAdapter = true)
data class AdUnit(
    @Json(name = "id")
    val id: String?
)
