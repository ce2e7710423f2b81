/*
 * Builds the mutable list of clock element toggles once, on first use. Each ClockSetting pairs an
 * element type with its stored on/off flag and a label string. For the week-English and battery
 * entries, the same string resource is used both to look up the stored flag and to supply the
 * label.
 */
package app.clock

import config.ClockSettingsStore
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.ClockElementType
import com.dravabex.shizhong.entity.ClockSetting

object ClockSettingsHolder {
    /**
     * settings is a Lazy, so callers read settings.value. Flags are read from the store only on
     * that first access, and later preference changes are not reflected unless the list itself is
     * edited.
     */
    val settings = lazy {
        // ClockSettingsStore reads through these static fields, so they must be assigned before it is
        // constructed below.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.instance.resources
        val store = ClockSettingsStore()
        val resource = BaseApplication.instance.resources
        // Entries keep the order written here. WEEK_ENG and BATTERY read raw booleans that default
        // to false, while the rest go through the store's own accessors.
        arrayOf(
            ClockSetting(
                ClockElementType.TYPE_WEEK_ENG,
                store.getBoolean(R.string.showClockWeekEnglish, false),
                resource.getString(R.string.showClockWeekEnglish)
            ),
            ClockSetting(
                ClockElementType.TYPE_WEEK_CN,
                store.isShowWeekCn(),
                resource.getString(R.string.showClockWeek)
            ),
            ClockSetting(
                ClockElementType.TYPE_BATTERY,
                store.getBoolean(R.string.showBattery, false),
                resource.getString(R.string.showBattery)
            ),
            ClockSetting(
                ClockElementType.TYPE_DATE,
                store.isShowDate(),
                resource.getString(R.string.showClockDate)
            ),
            ClockSetting(
                ClockElementType.TYPE_WEATHER,
                store.isShowWeather(),
                resource.getString(R.string.showWeather)
            ),
            ClockSetting(
                ClockElementType.TYPE_SECONDS,
                store.isShowSeconds(),
                resource.getString(R.string.showClockSeconds)
            ),
            ClockSetting(
                ClockElementType.TYPE_CLOCK_TEXT,
                store.isShowClockText(),
                resource.getString(R.string.clock_settings_clock_text_type)
            )
        ).toMutableList()
    }
}
