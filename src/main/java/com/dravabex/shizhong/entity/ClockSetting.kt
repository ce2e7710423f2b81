/*
 * Links a ClockElementType to an on/off state and a key; only settingState has a default, so the
 * JSON must supply the other two.
 */
package com.dravabex.shizhong.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClockSetting(
    /**
     * 设置类型
     */
    @Json(name = "settingType")
    @JvmField var settingType: ClockElementType,
    /**
     * 设置状态
     */
    @Json(name = "settingState")
    @JvmField var settingState: Boolean = false,
    /**
     * 设置关键字
     */
    @Json(name = "settingKey")
    var settingKey: String,
)
