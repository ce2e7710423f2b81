package app.clock

import android.util.Log

/**
 * Debug logging helpers of the app's own code; each writes one line to logcat under the app's tag.
 */
private const val TAG = "shizhong"

fun libLog(message: String) {
    Log.d(TAG, message)
}

/**
 * Inline avoids a lambda object, but the message is still built on every call.
 */
inline fun logD(message: () -> String) {
    Log.d("shizhong", message())
}

inline fun logE(message: () -> String) {
    Log.e("shizhong", message())
}

fun String.logE() {
    Log.e(TAG, this)
}

fun String.logI() {
    Log.i(TAG, this)
}
