/*
 * Holds three Float offsets read from the JSON keys hour, minute and second; minute and second can
 * be reassigned after parsing, hour cannot.
 */
package com.dravabex.shizhong.entity.skin

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class AnalogHandOffset(@Json(name = "hour") val hour: Float, @Json(name = "minute") var minute: Float, @Json(name = "second") var second: Float)
