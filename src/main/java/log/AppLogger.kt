package log

import android.util.Log

/**
 * Error logging for the report tasks: message and exception to logcat.
 */
object AppLogger {
    /**
     * Same tag as LogUtils, so one logcat filter shows both.
     */
    private const val TAG = "shizhong"

    @JvmStatic
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
