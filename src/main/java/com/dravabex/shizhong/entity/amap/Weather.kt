/*
 * Maps a weather JSON response with Moshi; every field has a default, so any key may be absent,
 * and lives falls back to an empty list.
 */
package com.dravabex.shizhong.entity.amap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Weather(
    @Json(name = "status")
    var status: Int? = null,
    @Json(name = "info")
    val info: String? = null,
    @Json(name = "infocode")
    var infoCode: String? = null,
    @Json(name = "count")
    var count: Int? = null,
    @Json(name = "lives")
    @JvmField var lives: List<Live> = emptyList()
)
