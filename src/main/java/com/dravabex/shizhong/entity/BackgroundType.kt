/*
 * Lists the background settings: font colour, background colour, photo, video, unknown.
 */
package com.dravabex.shizhong.entity

enum class BackgroundType {
    TYPE_FONT_COLOR,
    TYPE_BG_COLOR,
    TYPE_BG_PHOTO,
    TYPE_BG_VIDEO,
    TYPE_UNKNOWN
}
