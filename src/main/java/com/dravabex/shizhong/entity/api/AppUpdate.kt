/*
 * Moshi-mapped update notice with a force flag, release note and version, all required.
 */
package com.dravabex.shizhong.entity.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdate(
    @Json(name = "isForce")
    val isForce: Boolean,
    @Json(name = "releaseNote")
    val releaseNote: String,
    @Json(name = "version")
    val version: String
)
