/*
 * Holds one countdown setup (sceneName, whiteNoise, ringTongName, countdownSecond) for Room, which
 * uses the @ColumnInfo column names, and for Moshi, whose JSON keys are the property names.
 */
package com.dravabex.shizhong.entity

import androidx.room.ColumnInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountdownScene(
    @ColumnInfo(name = "scene_name")
    val sceneName: String? = null,

    @ColumnInfo(name = "white_noise")
    @JvmField var whiteNoise: String? = null,

    @ColumnInfo(name = "ring_tong_name")
    @JvmField var ringTongName: String? = null,

    @ColumnInfo(name = "countdown_second")
    @JvmField var countdownSecond: Long = 0L

)
