package app.clock

import config.ClockSettingsStore
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.ClockElementType
import com.dravabex.shizhong.entity.ClockSetting

object ClockSettingsHolder {
    /**
     * Built on first access only, so later changes to the stored settings are not reflected in
     * this list.
     */
    val settings = lazy {
        // ClockSettingsStore reads through these static fields, so they must be assigned before it is
        // constructed below.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.instance.resources
        val appConfig2 = ClockSettingsStore()
        val resource = BaseApplication.instance.resources
        // The order here fixes the order in which the clock elements are listed. Each entry pairs
        // its stored visibility with the label from the same string resource that serves as its
        // key.
        arrayOf(
            ClockSetting(
                ClockElementType.TYPE_WEEK_ENG,
                appConfig2.getBoolean(R.string.showClockWeekEnglish, false),
                resource.getString(R.string.showClockWeekEnglish)
            ),
            ClockSetting(
                ClockElementType.TYPE_WEEK_CN,
                appConfig2.isShowWeekCn(),
                resource.getString(R.string.showClockWeek)
            ),
            ClockSetting(
                ClockElementType.TYPE_BATTERY,
                appConfig2.getBoolean(R.string.showBattery, false),
                resource.getString(R.string.showBattery)
            ),
            ClockSetting(
                ClockElementType.TYPE_DATE,
                appConfig2.isShowDate(),
                resource.getString(R.string.showClockDate)
            ),
            ClockSetting(
                ClockElementType.TYPE_WEATHER,
                appConfig2.isShowWeather(),
                resource.getString(R.string.showWeather)
            ),
            ClockSetting(
                ClockElementType.TYPE_SECONDS,
                appConfig2.isShowSeconds(),
                resource.getString(R.string.showClockSeconds)
            ),
            ClockSetting(
                ClockElementType.TYPE_CLOCK_TEXT,
                appConfig2.isShowClockText(),
                resource.getString(R.string.clock_settings_clock_text_type)
            )
        ).toMutableList()
    }
}
