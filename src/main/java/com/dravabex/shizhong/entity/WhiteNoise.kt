/*
 * Holds one WhiteNoise record with @Json keys. name is required, while isVip, audioUrl, thumbUrl
 * and audioLocalUrl have defaults, and @JvmField exposes name and isVip as plain Java fields.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhiteNoise(

    @Json(name = "name")
    @JvmField val name: String,

    @Json(name = "isVip")
    @JvmField var isVip: Boolean = false,

    @Json(name = "audio_url")
    val audioUrl: String? = null,

    @Json(name = "thumb_url")
    val thumbUrl: String? = null,

    @Json(name = "audio_local_url")
    var audioLocalUrl: String? = null,
)
