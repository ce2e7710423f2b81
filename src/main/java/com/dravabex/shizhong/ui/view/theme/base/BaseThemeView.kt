/*
 * Gives theme views a common FrameLayout base whose update and lifecycle methods all do nothing.
 * ThemeManageView can therefore call any of them on whichever theme is shown, and each subclass
 * overrides only the values it actually displays.
 */
package com.dravabex.shizhong.ui.view.theme.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dravabex.shizhong.entity.clockTheme.ClockTheme

/**
 * 描述：主题父类
 */
open class BaseThemeView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    open fun setTheme(theme: ClockTheme, temperature: String?) {}
    open fun setTime(hour: Int, minute: Int, second: Int) {}
    open fun setDate(date: String) {}
    open fun setWeekDay(weekDay: String) {}
    open fun setTemperature(temperature: String) {}
    open fun setBatteryLevel(batteryLevel: Int) {}
    open fun setDbValue(dbValue: Int) {}
    open fun reset() {}
    open fun pause() {}
}
