/*
 * A skin element's box: top and left offsets plus width and height, each a required float.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Position(
    @Json(name = "top") var top: Float,
    @Json(name = "left") var left: Float,
    @Json(name = "width") var width: Float,
    @Json(name = "height") var height: Float
)
