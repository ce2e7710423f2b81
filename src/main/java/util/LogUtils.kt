package util

import android.util.Log

/**
 * The app's log calls for failures that are dropped on purpose (usage reports): the message and
 * the exception go to logcat and nothing else happens.
 */
object LogUtils {
    /**
     * Same tag as AppLogger, so both appear under one logcat filter.
     */
    private const val TAG = "shizhong"

    @JvmStatic
    fun log(message: String, e: Throwable? = null) {
        // Debug level, for failures that are expected; logError logs at error level.
        Log.d(TAG, message, e)
    }

    @JvmStatic
    fun logError(message: String, e: Throwable? = null) {
        Log.e(TAG, message, e)
    }
}
