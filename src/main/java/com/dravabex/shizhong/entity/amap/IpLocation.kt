/*
 * Holds the fields of an IP-location reply under their @Json names; each field has a default, so
 * any key may be absent.
 */
package com.dravabex.shizhong.entity.amap

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class IpLocation(
    @Json(name = "status") var status: Int = 0,
    @Json(name = "info") var info: String?= null,
    @Json(name = "infocode") var infocode: String?= null,
    @Json(name = "province") var province: String?= null,
    @Json(name = "city") var city: String?= null,
    @Json(name = "adcode") var adcode: String?= null,
    @Json(name = "rectangle") var rectangle: String?= null
)
