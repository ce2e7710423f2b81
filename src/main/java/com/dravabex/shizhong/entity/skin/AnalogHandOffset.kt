package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import h5.b_2

/**
 * All three offsets must be present in JSON; a missing or null one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AnalogHandOffset(@b_2(name = "hour") val hour: Float, @b_2(name = "minute") var minute: Float, @b_2(name = "second") var second: Float)
