package com.dravabex.shizhong.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys come from the Json names, so audio_url and audio_local_url use snake case in JSON.
 */
@JsonClass(generateAdapter = true)
data class RingTone(
    @Json(name = "name")
    @JvmField val name: String,

    @Json(name = "audio_url")
    val audioUrl: String,

    @Json(name = "audio_local_url")
    var audioLocalUrl: String? = null,

    @Json(name = "isVip")
    @JvmField val isVip: Boolean = false,
)
