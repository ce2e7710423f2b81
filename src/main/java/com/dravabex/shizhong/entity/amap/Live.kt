/*
 * Holds one current-weather record as strings under @Json names; every field defaults to null, so
 * any key may be absent.
 */
package com.dravabex.shizhong.entity.amap

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Live(
    @Json(name = "province") var province: String?= null,
    @Json(name = "city") var city: String?= null,
    @Json(name = "adcode") var adcode: String?= null,
    @Json(name = "weather") @JvmField var weather: String?= null,
    @Json(name = "temperature") @JvmField val temperature: String?= null,
    @Json(name = "winddirection") val winddirection: String?= null,
    @Json(name = "windpower") val windpower: String?= null,
    @Json(name = "humidity") val humidity: String?= null,
    @Json(name = "reporttime") val reporttime: String?= null,
)
