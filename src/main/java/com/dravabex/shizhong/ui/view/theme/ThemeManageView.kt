/*
 * Hosts one clock theme view at a time and forwards clock data to it. setTheme clears the frame,
 * builds the BaseThemeView subclass that matches the theme type and adds it full size. setTime,
 * setDate, setWeekDay, setTemperature, setBatteryLevel and setDbValue then pass their values to
 * that view, and do nothing before the first setTheme because the view is still null. setTime also
 * reads the 12- or 24-hour setting from a ClockSettingsStore that setTheme creates on first use,
 * so setTheme must come first for hours to be converted.
 */
package com.dravabex.shizhong.ui.view.theme

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import com.dravabex.shizhong.ui.view.theme.base.BaseThemeView
import com.dravabex.shizhong.ui.view.theme.base.ThemeDialPlateView
import com.dravabex.shizhong.ui.view.theme.base.ThemeDigitalView
import com.dravabex.shizhong.ui.view.theme.base.ThemeLightTubeView
import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView
import com.dravabex.shizhong.ui.view.theme.base.ThemeQianKunView
import com.dravabex.shizhong.ui.view.theme.base.ThemeVisualizationView
import config.ClockSettingsStore

/**
 * 描述：时钟主题管理
 */
class ThemeManageView : FrameLayout {
    /**
     * Replaced on each setTheme call; every setter forwards through it with a null-safe call.
     */
    private var themeView: BaseThemeView? = null
    /**
     * Stays null until the first setTheme call, and setTime skips the 12-hour conversion while it
     * is null.
     */
    private var appSetting: ClockSettingsStore? = null
    var themeType: ClockThemeType = ClockThemeType.THEME_VISUALIZATION
        private set

    /** The theme view now shown, or null before the first setTheme call. */
    val currentThemeView: BaseThemeView?
        get() = themeView
    /**
     * One instance is shared by every added theme view and fills the frame in both directions.
     */
    private var themeLayoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 设置主题
     */
    fun setTheme(theme: ClockTheme, temperature: String?) {
        // Detaches the previous theme view before the new one is added, so only one is shown.
        removeAllViews()
        themeType = theme.type
        // The static prefs and resources of ClockSettingsStore are assigned before its first
        // instance is built; later calls reuse that instance.
        if (appSetting == null) {
            ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
            ClockSettingsStore.resources = BaseApplication.getInstance().resources
            appSetting = ClockSettingsStore()
        }
        when (themeType) {
            ClockThemeType.THEME_VISUALIZATION -> {
                themeView = ThemeVisualizationView(context)
            }
            ClockThemeType.THEME_QIANKUN -> {
                themeView = ThemeQianKunView(context)
            }
            ClockThemeType.THEME_PIXEL -> {
                themeView = ThemePixelView(context)
            }
            ClockThemeType.THEME_LIGHT_TUBE -> {
                themeView = ThemeLightTubeView(context)
            }
            ClockThemeType.THEME_DIGITAL -> {
                themeView = ThemeDigitalView(context)
            }
            ClockThemeType.THEME_DIAL_PLATE -> {
                themeView = ThemeDialPlateView(context)
            }
            else -> {}
        }
        addView(themeView, themeLayoutParams)
        // With a null temperature the new view is still added, but its own setTheme, which applies
        // the background and the temperature, is not called.
        if (temperature != null) {
            themeView?.setTheme(theme, temperature)
        }
    }

    /**
     * 设置时间
     */
    fun setTime(hour: Int, minute: Int, second: Int) {
        // 12小时制时间处理
        val isAm = hour < 12
        var hour12 = hour
        // In 12-hour mode afternoon hours above 12 are reduced, e.g. 15 becomes 3, and 0 becomes 12;
        // 12 stays 12.
        if (appSetting != null && !appSetting!!.is24HourFormat() && (!isAm && hour > 12 || hour == 0)) {
            hour12 -= 12
            if (hour == 0) {
                hour12 = 12
            }
        }
        themeView?.setTime(hour12, minute, second)
    }

    /**
     * 设置日期
     */
    fun setDate(date: String) {
        themeView?.setDate(date)
    }

    /**
     * 设置星期
     */
    fun setWeekDay(weekDay: String) {
        themeView?.setWeekDay(weekDay)
    }

    /**
     * 设置气温值
     */
    fun setTemperature(temperature: String) {
        themeView?.setTemperature(temperature)
    }

    /**
     * 设置电池电量
     */
    fun setBatteryLevel(batteryLevel: Int) {
        themeView?.setBatteryLevel(batteryLevel)
    }

    /**
     * 设置分贝值
     */
    fun setDbValue(dbValue: Int) {
        themeView?.setDbValue(dbValue)
    }
}
