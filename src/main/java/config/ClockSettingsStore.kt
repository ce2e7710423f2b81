package config

import android.content.res.Resources
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R

/**
 * The user's clock settings. Each setting is a boolean preference whose key is a string resource,
 * so the store and the resources are set on the companion before an instance is built (every
 * caller assigns them first). Reads go to the store each time, so an instance always reports the
 * stored values.
 */
class ClockSettingsStore {

    fun getBoolean(@StringRes keyId: Int, defaultValue: Boolean): Boolean {
        // Until resources and prefs are assigned, every getter returns its default.
        val key = resources?.getString(keyId) ?: return defaultValue
        return prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    /**
     * Takes the key string itself, not a resource id. This does nothing while prefs is unset.
     */
    fun setBoolean(key: String, value: Boolean) {
        prefs?.put(key, value)
    }

    /** Clock size 1 to 5, chosen in the size panel; 5 (the largest) until one is chosen. */
    fun getClockSize(): Int = prefs?.getInt(CLOCK_SIZE_KEY, DEFAULT_CLOCK_SIZE) ?: DEFAULT_CLOCK_SIZE

    /** Puts the clock size back to the default. */
    fun resetClockSettings() {
        prefs?.put(CLOCK_SIZE_KEY, DEFAULT_CLOCK_SIZE)
    }

    /**
     * A stored true under this key means 24-hour, whatever the key's name says. 24-hour is the
     * default.
     */
    fun is24HourFormat(): Boolean = getBoolean(R.string.key_time_format_12, true)

    /** AM/PM follow the weekday language: 上午/下午 with Chinese weekdays, AM/PM with English. */
    fun isLocalizedPeriod(): Boolean = getBoolean(R.string.key_is_clock_weekday_header, true)

    /** A date the user wrote is shown alone, without the date line under it. */
    fun isCustomDate(): Boolean = getBoolean(R.string.config_pref_custom_date, false)

    fun isShowWeekEnglish(): Boolean = getBoolean(R.string.showClockWeekEnglish, false)

    fun isShowWeekCn(): Boolean = getBoolean(R.string.showClockWeek, true)

    fun isShowDate(): Boolean = getBoolean(R.string.showClockDate, true)

    fun isShowWeather(): Boolean = getBoolean(R.string.showWeather, false)

    fun isShowSeconds(): Boolean = getBoolean(R.string.showClockSeconds, true)

    fun isShowClockText(): Boolean = getBoolean(R.string.clock_settings_clock_text_type, true)

    /** The wide clock layout is the one with the seconds column. */
    fun isWideLayout(): Boolean = isShowSeconds()

    fun showStatusIcon(): Boolean = getBoolean(R.string.config_pref_show_status_icon, true)

    /** The weekday line shows when either weekday setting is on. */
    fun showDateInfo(): Boolean = isShowWeekCn() || isShowWeekEnglish()

    fun hideDate(): Boolean = !isShowDate()

    fun showWeather(): Boolean = isShowWeather()

    fun showVolume(): Boolean = getBoolean(R.string.config_pref_show_volume, true)

    /** The hourly chime (整点报时). */
    fun isNowTimeEnabled(): Boolean = getBoolean(R.string.setting_now_time_key, true)

    /** Quiet hours: no hourly chime from 22:00 to 08:59. */
    fun isDoNotDisturb(): Boolean = getBoolean(R.string.setting_do_not_disturb_key, false)

    fun isSlidingFingerEnabled(): Boolean = getBoolean(R.string.setting_sliding_finger_key, true)

    companion object {
        const val CLOCK_SIZE_KEY = "setting_clock_size_key"
        const val DEFAULT_CLOCK_SIZE = 5

        @JvmField
        var prefs: SPUtils? = null

        @JvmField
        var resources: Resources? = null
    }
}
