package config

import com.squareup.moshi.Moshi

/**
 * App-wide shared helpers: the one Moshi instance that every generated JSON adapter is built with.
 */
object AppState {
    @JvmStatic
    val moshi: Moshi = Moshi.Builder().build()

    @JvmStatic
    fun moshi(): Moshi = moshi

    /** Runs the download only when both the remote url and the local path are known. */
    fun <T> downloadVideo(url: String?, localUrl: String?, download: (String, String) -> T): T? =
        if (url != null && localUrl != null) download(url, localUrl) else null

    /**
     * Same rule as downloadVideo: nothing runs unless both strings are non-null.
     */
    fun <T> downloadAudio(url: String?, localUrl: String?, download: (String, String) -> T): T? =
        downloadVideo(url, localUrl, download)

    /** Hands a result to its waiting target only when there is a result. */
    fun <T, R> dispatchResult(target: T, result: R?, deliver: (T, R) -> Unit) {
        // A null result is dropped and the target is never called.
        if (result != null) deliver(target, result)
    }
}
