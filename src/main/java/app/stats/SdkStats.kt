package app.stats

import android.util.Log

/**
 * The QQ sign-in code's records of the checks it made (name and outcome); they only go to the log.
 */
object SdkStats {
    @JvmStatic
    fun report(name: String, value: Any?) {
        // Debug level, fixed tag; e.g. name "login" and value true log "login=true".
        Log.d("openSDK_LOG.Stats", "$name=$value")
    }
}
