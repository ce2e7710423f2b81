package app.task

import app.viewmodel.ClockViewModel

/**
 * Posts a background download failure once timeout milliseconds have passed since the download
 * began; it blocks the calling (download) thread for the rest of that time.
 */
class DelayClockBackgroundErrorTask(
    private val timeout: Int,
    private val elapsedTime: Long,
    private val viewModel: ClockViewModel,
) : Runnable {
    override fun run() {
        // Example: timeout 5000 and 3200 elapsed sleeps 1800 ms; a negative wait throws.
        Thread.sleep(timeout - elapsedTime)
        viewModel.backgroundDownloadState.postError(Throwable())
    }
}
