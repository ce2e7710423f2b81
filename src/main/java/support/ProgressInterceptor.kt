package support

import com.dravabex.shizhong.util.FileDownloader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of FileDownloader's client: wraps each response body so that reading it
 * reports progress to the download's listener.
 */
class ProgressInterceptor(private val listener: FileDownloader.DownloadListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A response without a body is returned as it is, because there is nothing to report.
        val body = response.body ?: return response
        // Only the body is replaced; the status code and headers stay as the server sent them.
        return response.newBuilder()
            .body(FileDownloader.ProgressResponseBody(body, listener))
            .build()
    }
}
