package app.log

import android.util.Log

/**
 * The QQ sign-in code's log lines, under its own tag.
 */
object SdkLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        // Info level; the caller's tag is used as given.
        Log.i(tag, message)
    }
}
