package com.dravabex.shizhong.entity.api.ad

/**
 * The ad networks the app shows ads from: TX is Tencent GDT, TT is ByteDance Pangle. Stored and
 * sent as the constant's name.
 */
enum class Platform {
    /**
     * Names must match the server strings exactly. Renaming a constant changes what is read and
     * written.
     */
    TX,
    TT,
}
