/*
 * Wraps an Okio source, counts the bytes that pass through read, and on each call reports the
 * running total, the body's content length and an end flag to the body's listener.
 */
package com.dravabex.shizhong.util

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class ProgressForwardingSource(
    private val progressBody: FileDownloader.ProgressResponseBody,
    delegate: Source
) : ForwardingSource(delegate) {

    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        // -1 marks end of stream and is not added. For example, reads of 8192, 1808 and then -1
        // report 8192, 10000 and 10000, with done true only on the last.
        bytesRead += if (read != -1L) read else 0L

        progressBody.listener.onProgress(
            bytesRead,
            progressBody.contentLength(),
            read == -1L
        )

        return read
    }
}
