/*
 * A screen's width and height as floats, both required when read from JSON.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Screen(
    @Json(name = "width") var width: Float,
    @Json(name = "height") var height: Float
)
