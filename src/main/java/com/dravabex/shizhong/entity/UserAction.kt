/*
 * Holds page_name, page_des, page_time, page_type and isVip, each with a default, so any subset of
 * the JSON keys can build it; the keys equal the property names.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAction(

    @Json(name = "page_name")
    val page_name: String? = null,

    @Json(name = "page_des")
    val page_des: String? = null,

    @Json(name = "page_time")
    val page_time: Long = 0L,

    @Json(name = "page_type")
    val page_type: String? = null,

    @Json(name = "isVip")
    val isVip: Boolean = false,

    )
