/*
 * Clock element kinds, each paired with a fixed Chinese display string in label.
 */
package com.dravabex.shizhong.entity

enum class ClockElementType(val label: String) {
    TYPE_WEEK_ENG("周(英文)"),
    TYPE_WEEK_CN("周(中文)"),
    TYPE_BATTERY("电池"),
    TYPE_DATE("日期"),
    TYPE_WEATHER("天气"),
    TYPE_SECONDS("秒钟"),
    TYPE_CLOCK_TEXT("文案")
}
