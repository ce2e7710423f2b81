/*
 * Plain holder for an optional state code and optional message.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.Json

data class ApiMessage(
    @Json(name = "state")
    val state: Int? = null,
    @Json(name = "message")
    val message: String? = null
)
