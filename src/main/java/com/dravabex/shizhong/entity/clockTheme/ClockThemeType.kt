/*
 * Lists the theme kinds a ClockTheme can have. With generateAdapter false, Moshi's built-in enum
 * handling maps each @Json name to its constant and rejects any other string.
 */
package com.dravabex.shizhong.entity.clockTheme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ClockThemeType {
    @Json(name = "THEME_VISUALIZATION")
    THEME_VISUALIZATION,

    @Json(name = "THEME_QIANKUN")
    THEME_QIANKUN,

    /**
     * 像素风
     */
    @Json(name = "THEME_PIXEL")
    THEME_PIXEL,

    /**
     * 灯管
     */
    @Json(name = "THEME_LIGHT_TUBE")
    THEME_LIGHT_TUBE,

    /**
     * 电子表
     */
    @Json(name = "THEME_DIGITAL")
    THEME_DIGITAL,

    /**
     * 表盘
     */
    @Json(name = "THEME_DIAL_PLATE")
    THEME_DIAL_PLATE,
}
