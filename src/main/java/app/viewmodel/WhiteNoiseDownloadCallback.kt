/*
 * Reports a white noise download to WhiteNoiseViewModel. Errors are posted at once and progress is
 * ignored, while success is held until 1500 ms have passed since startTime.
 */
package app.viewmodel

import com.dravabex.shizhong.entity.WhiteNoise
import com.dravabex.shizhong.util.FileDownloader

class WhiteNoiseDownloadCallback(
    private val viewModel: WhiteNoiseViewModel,
    private val startTime: Long,
    timeout: Int,
    private val whiteNoise: WhiteNoise
) : FileDownloader.DownloadListener {
    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) = Unit

    override fun onError() = viewModel.downloadResult.postError(Throwable())

    @Throws(InterruptedException::class)
    override fun onSuccess() {
        val elapsedTime: Long = System.currentTimeMillis() - this.startTime
        if (elapsedTime < 1500) {
            // Blocks the callback's thread for the remaining time; for example, elapsed 400 sleeps
            // 1100 ms before posting success, and an interrupt throws InterruptedException before
            // anything is posted.
            Thread.sleep(1500 - elapsedTime)
            viewModel.downloadResult.postSuccess(this.whiteNoise)
        } else {
            viewModel.downloadResult.postSuccess(this.whiteNoise)
        }
    }
}
