/*
 * Forwards a clock background download's progress and outcome to ClockViewModel. Progress is
 * posted as a whole percentage. On error or success, the time since startTime is compared with
 * timeout: a result that arrives early goes to a delay task, and a late one is posted at once.
 */
package app.viewmodel

import app.task.DelayClockBackgroundErrorTask
import com.dravabex.shizhong.entity.ClockBackground
import com.dravabex.shizhong.util.FileDownloader

class ClockBackgroundDownloadCallback(
    private val viewModel: ClockViewModel,
    private val startTime: Long,
    private val timeout: Int,
    private val background: ClockBackground
) : FileDownloader.DownloadListener {
    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        // Percentage, e.g. 250 of 1000 bytes gives 25; a contentLength of zero makes the float
        // division non-finite.
        viewModel.backgroundDownloadProgress.postValue(((bytesRead.toFloat() / contentLength.toFloat()) * 100).toInt())
    }

    override fun onError() {
        val elapsedTime: Long = System.currentTimeMillis() - this.startTime
        // For example, timeout 1500 with elapsed 600 hands both values to
        // DelayClockBackgroundErrorTask, while elapsed 1600 posts the error immediately; run()
        // executes on the callback's own thread.
        if (elapsedTime < this.timeout) {
            DelayClockBackgroundErrorTask(
                this.timeout,
                elapsedTime,
                this.viewModel
            ).run()
        } else {
            viewModel.backgroundDownloadState.postError(Throwable())
        }
    }

    override fun onSuccess() {
        val elapsedTime: Long = System.currentTimeMillis() - this.startTime
        // Mirrors onError: an early success passes the background to DelayedBackgroundSuccessTask,
        // and a late one posts it directly.
        if (elapsedTime < this.timeout) {
            DelayedBackgroundSuccessTask(
                this.timeout,
                elapsedTime,
                this.viewModel,
                this.background
            ).run()
        } else {
            viewModel.backgroundDownloadState.postSuccess(this.background)
        }
    }
}
