/*
 * Fetches a theme's missing files on the IO dispatcher and reports the outcome through the preview
 * view model's theme state. One listener serves every fetch: it records the time of the first
 * callback and flags any failure. Each file is fetched only when it is absent on disk. The result
 * is held until 1500 ms after that first callback, then posted as an error if any fetch failed, or
 * else as success with the theme.
 */
package app.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import com.dravabex.shizhong.util.FileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun downloadThemeResource(
    clockTheme: ClockTheme,
    viewModel: ClockThemePreviewViewModel
) = withContext(Dispatchers.IO) {
    // Zero means no callback has arrived yet; the first progress or error callback sets it, and
    // the padding delay below is skipped while it stays zero.
    var startTime = 0L

    // Set by onError and read once all fetches are done; a single failure among several makes the
    // whole result an error.
    val anyFailed = booleanArrayOf(false)

    val downloadListener = object : FileDownloader.DownloadListener {
        override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
            }
        }

        override fun onError() {
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
            }
            anyFailed[0] = true
        }

        // Success needs no action; the final state is decided after all downloads return, from
        // anyFailed.
        override fun onSuccess() = Unit
    }
    // 下载字体
    if (clockTheme.type == ClockThemeType.THEME_QIANKUN) {
        clockTheme.fontFamily?.let { fontFamily ->
            val fontUrl = "https://assets.example/newclock/font/$fontFamily"
            val fontDir = PathUtils.getExternalAppFilesPath() + "/font/" + fontFamily
            if (!FileUtils.isFileExists(fontDir)) {
                // Loading is posted only when a file is actually fetched; if every file is already
                // present, the state goes straight to success.
                viewModel.getThemeLiveData().startLoading()
                FileDownloader.downloadFile(fontUrl, fontDir, downloadListener)
            }
        }

        clockTheme.backgroundImage?.let { backgroundImage ->
            val backgroundUrl = "https://assets.example/newclock/theme/qiankun/$backgroundImage"
            val backgroundDir = PathUtils.getExternalAppFilesPath() + "/theme/" + backgroundImage
            if (!FileUtils.isFileExists(backgroundDir)) {
                viewModel.getThemeLiveData().startLoading()
                FileDownloader.downloadFile(backgroundUrl, backgroundDir, downloadListener)
            }
        }

        clockTheme.animationBackground?.let { animationBackground ->
            val animationBgUrl = "https://assets.example/newclock/theme/qiankun/$animationBackground"
            val animationBgDir = PathUtils.getExternalAppFilesPath() + "/theme/" + animationBackground
            if (!FileUtils.isFileExists(animationBgDir)) {
                viewModel.getThemeLiveData().startLoading()
                FileDownloader.downloadFile(animationBgUrl, animationBgDir, downloadListener)
            }
        }
    }

    if (clockTheme.type == ClockThemeType.THEME_VISUALIZATION) {
        clockTheme.startAnimationVideo?.let { startAnimationVideo ->
            val videoUrl = "https://assets.example/newclock/theme/visualization/$startAnimationVideo"
            val videoDir = PathUtils.getExternalAppFilesPath() + "/theme/" + startAnimationVideo
            if (!FileUtils.isFileExists(videoDir)) {
                viewModel.getThemeLiveData().startLoading()
                FileDownloader.downloadFile(videoUrl, videoDir, downloadListener)
            }
        }
    }

    val elapsedTime = System.currentTimeMillis() - startTime
    // Keeps the loading state up for at least 1500 ms from the first callback; for example, a
    // first callback 400 ms before this check delays 1100 ms.
    if (startTime != 0L && elapsedTime < 1500) {
        delay(1500 - elapsedTime)
    }

    if (anyFailed[0]) {
        viewModel.getThemeLiveData().postError(Throwable())
    } else {
        viewModel.getThemeLiveData().postSuccess(clockTheme)
    }
}
