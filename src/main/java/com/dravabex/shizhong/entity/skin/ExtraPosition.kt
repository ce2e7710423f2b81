package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import h5.b_2

/**
 * Only shape and src have defaults; the four float bounds are required in JSON.
 */
@JsonClass(generateAdapter = true)
data class ExtraPosition(@b_2(name = "shape") val shape: String? = null, @b_2(name = "src") val src: String? = null, @b_2(name = "top") val top: Float, @b_2(name = "left") val left: Float, @b_2(name = "width") val width: Float, @b_2(name = "height") val height: Float)
