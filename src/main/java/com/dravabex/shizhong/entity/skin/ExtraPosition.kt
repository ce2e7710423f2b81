/*
 * Holds one placed element parsed from JSON: optional shape and src strings plus a top, left,
 * width and height box.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Missing shape or src keys become null; the four Float fields have no default, so their keys are
 * required.
 */
@JsonClass(generateAdapter = true)
data class ExtraPosition(@Json(name = "shape") val shape: String? = null, @Json(name = "src") val src: String? = null, @Json(name = "top") val top: Float, @Json(name = "left") val left: Float, @Json(name = "width") val width: Float, @Json(name = "height") val height: Float)
