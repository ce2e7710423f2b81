/*
 * Reports whether the current time is past a fixed cutoff. The cutoff is parsed with a shared
 * English-locale yyyy-MM-dd HH:mm:ss formatter.
 */
package app.ads

import com.blankj.utilcode.util.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object CutoffChecker {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    // True once the fixed cutoff time has passed.
    fun isPastCutoff(): Boolean {

        val cutoffMillis = TimeUtils.string2Millis("2025-03-16 12:00:00", dateFormat)

        var nowMills = TimeUtils.getNowMills()

        // The comparison is strict, so a time exactly at the cutoff gives false.
        if (nowMills > cutoffMillis) {
            return true
        }else {
            return false
        }
    }
}
