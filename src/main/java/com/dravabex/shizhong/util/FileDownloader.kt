/*
 * Downloads a URL to a file path with a blocking HTTP call and reports to a DownloadListener.
 * downloadFile resolves the URL through ServerHost.url, builds a client with a
 * ProgressInterceptor, executes the call and writes the body with FileIOUtils. A non-2xx status, a
 * null body, a failed write and a thrown exception each lead to onError. ProgressResponseBody
 * wraps a body so that reads pass through ProgressForwardingSource, which calls onProgress.
 */
package com.dravabex.shizhong.util

import support.ProgressInterceptor
import com.blankj.utilcode.util.FileIOUtils
import config.ServerHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import java.io.InputStream

object FileDownloader {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The downloader, for callers that name it as an instance. */
    val instance: FileDownloader
        get() = this

    /**
     * execute() blocks the calling thread, so call this from a background thread.
     */
    fun downloadFile(url: String, saveFile: String, listener: DownloadListener) {
        try {
            val request = Request.Builder().url(ServerHost.url(url)).build()
            // A new client is built for each call, with the interceptor bound to this call's
            // listener.
            val client = OkHttpClient.Builder()
                .addNetworkInterceptor(ProgressInterceptor(listener))
                .build()

            val response = client.newCall(request).execute()

            // isSuccessful covers 2xx codes. The response is closed here because its body is never
            // read.
            if (!response.isSuccessful) {
                response.close()
                listener.onError()
                return
            }

            val responseBody = response.body
            if (responseBody != null) {
                val inputStream: InputStream = responseBody.byteStream()
                // Reading this stream drives the progress callbacks through the interceptor. A
                // file that could not be written is an error.
                if (FileIOUtils.writeFileFromIS(saveFile, inputStream)) listener.onSuccess() else listener.onError()
            } else {
                listener.onError()
            }
        } catch (e: Exception) {
            listener.onError()
        }
    }

    interface DownloadListener {
        fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
        /**
         * If onSuccess throws inside downloadFile, the catch there also calls onError.
         */
        @Throws(InterruptedException::class)
        fun onSuccess()
        fun onError()
    }

    class ProgressResponseBody(
        val responseBody: ResponseBody,
        val listener: DownloadListener
    ) : ResponseBody() {

        /**
         * The source is created on the first source() call and then reused, so the byte count in
         * its forwarding source builds up across reads.
         */
        private var bufferedSource: BufferedSource? = null

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun contentType(): MediaType? {
            return responseBody.contentType()
        }

        override fun source(): BufferedSource {
            if (bufferedSource == null) {
                bufferedSource = ProgressForwardingSource(this, responseBody.source()).buffer()
            }
            return bufferedSource as BufferedSource
        }
    }
}
