/*
 * Holds one clock skin's settings, which SkinJsonAdapter reads from and writes to JSON, each
 * property under the key of the same name. Only type is required. Every other property defaults to
 * null, and the var properties can be replaced after the skin is built.
 */
package com.dravabex.shizhong.entity.skin

import com.dravabex.shizhong.entity.ClockBackground
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation produces SkinJsonAdapter for this class. Every parameter except type has a
 * default, so when input keys are absent that adapter builds instances through the Kotlin
 * default-argument constructor.
 */
@JsonClass(generateAdapter = true)
data class Skin(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "type")
    val type: Int,
    @Json(name = "previewImage")
    var previewImage: String? = null,
    @Json(name = "clockBackground")
    var clockBackground: ClockBackground? = null,
    @Json(name = "updateClockBackground")
    var updateClockBackground: ClockBackground? = null,
    @Json(name = "fontColor")
    var fontColor: String? = null,
    @Json(name = "updateFontColor")
    var updateFontColor: String? = null,
    @Json(name = "fontFamily")
    val fontFamily: String? = null,
    @Json(name = "isShowSecond")
    val isShowSecond: Boolean? = null,
    @Json(name = "isDigitalShowColon")
    val isDigitalShowColon: Boolean? = null,
    @Json(name = "designLayout")
    val designLayout: Layout? = null,
    @Json(name = "deviceLayout")
    var deviceLayout: Layout? = null,
    @Json(name = "pageTurnClockBackgroundImage")
    var pageTurnClockBackgroundImage: String? = null,
    @Json(name = "pageTurnClockBackgroundHalfImage")
    var pageTurnClockBackgroundHalfImage: String? = null,
    @Json(name = "pageTurnClockAnchoImage")
    var pageTurnClockAnchoImage: String? = null,
    @Json(name = "pageTurnClockAnchoMoreImage")
    var pageTurnClockAnchoMoreImage: String? = null,
    @Json(name = "pageTurnDividerHeight")
    var pageTurnDividerHeight: String? = null,
    @Json(name = "isVip")
    val isVip: Boolean? = null
)
