package com.dravabex.shizhong.entity

/**
 * 页面标志
 */
enum class WhiteNoiseScene {
    HOME_WHITE_NOISE,       // 主页白噪音
    STOPWATCH_WHITE_NOISE,  // 计时器白噪音
    UNKNOWN
}
