package app.viewmodel

import com.dravabex.shizhong.entity.ClockBackground

/**
 * Posts a finished background download once timeout milliseconds have passed since it began; it
 * blocks the calling (download) thread for the rest of that time.
 */
class DelayedBackgroundSuccessTask(
    private val timeout: Int,
    private val elapsedTime: Long,
    private val viewModel: ClockViewModel,
    private val background: ClockBackground,
) : Runnable {
    override fun run() {
        // This sleeps only the remainder, e.g. timeout 1000 and elapsedTime 300 sleep 700 ms. A
        // negative remainder makes sleep throw, and nothing is posted.
        Thread.sleep(timeout - elapsedTime)
        viewModel.backgroundDownloadState.postSuccess(background)
    }
}
