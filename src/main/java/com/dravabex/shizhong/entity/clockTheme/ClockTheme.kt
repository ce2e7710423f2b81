/*
 * Describes a clock theme read from JSON, where only type is required. Text and layout fields
 * default to null, previewImage and watchAdTime to 0, and isVip to true. Fields declared var can
 * be reassigned after parsing, while name, type, fontFamily and designLayout stay fixed.
 */
package com.dravabex.shizhong.entity.clockTheme

import com.dravabex.shizhong.entity.skin.Layout
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClockTheme(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "type")
    val type: ClockThemeType,
    @Json(name = "fontFamily")
    val fontFamily: String? = null,
    @Json(name = "backgroundImage")
    var backgroundImage: String? = null,
    @Json(name = "backgroundColor")
    var backgroundColor: String? = null,
    @Json(name = "designLayout")
    val designLayout: Layout? = null,
    @Json(name = "deviceLayout")
    var deviceLayout: Layout? = null,
    @Json(name = "previewImage")
    var previewImage: Int = 0,
    @Json(name = "animationBackground")
    var animationBackground: String? = null,
    @Json(name = "startAnimationVideo")
    var startAnimationVideo: String? = null,
    @Json(name = "watchAdTime")
    var watchAdTime: Long = 0L,
    @Json(name = "isVip")
    var isVip: Boolean = true,
)
