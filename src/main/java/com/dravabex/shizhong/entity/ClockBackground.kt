/*
 * Describes one clock background option that Moshi serializes, with snake_case JSON keys for the
 * URL fields; every property has a default, so any subset of the keys can be parsed.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi load ClockBackgroundJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ClockBackground(
    @Json(name = "type")
    @JvmField var type: Int = 0,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "color")
    @JvmField var color: String? = null,
    @Json(name = "isVip")
    @JvmField var isVip: Boolean = false,
    @Json(name = "video_url")
    val videoUrl: String? = null,
    @Json(name = "thumb_url")
    val thumbUrl: String? = null,
    @Json(name = "video_local_url")
    @JvmField var videoLocalUrl: String? = null,
    @Json(name = "photo_local_url")
    var photoLocalUrl: String? = null,
)
