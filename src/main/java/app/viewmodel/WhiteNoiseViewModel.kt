/*
 * Makes sure a white-noise audio file exists locally and reports progress through downloadResult.
 * If the local path is set but the file is missing, it posts loading and starts a download on the
 * IO dispatcher through AppState.downloadAudio. WhiteNoiseDownloadCallback then receives the view
 * model, a start time and whiteNoise, so it can post later results.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.SilentExceptionHandler
import livedata.StateLiveData
import config.AppState
import com.blankj.utilcode.util.FileUtils
import com.dravabex.shizhong.entity.WhiteNoise
import com.dravabex.shizhong.util.FileDownloader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 白噪音音频下载的 ViewModel
 */
class WhiteNoiseViewModel : ViewModel() {

    val downloadResult by lazy {
        StateLiveData<WhiteNoise>()
    }

    //加载白噪音的音频文件
    fun downloadWhiteNoiseAudio(whiteNoise: WhiteNoise) {
        viewModelScope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            val audioLocalUrl = whiteNoise.audioLocalUrl
            // If the file already exists, or audioLocalUrl is null, the else branch reports
            // success at once with no download.
            if (audioLocalUrl != null && FileUtils.isFileExists(audioLocalUrl).not()) {
                // Set on the main dispatcher before switching to IO, so observers see loading
                // before any network work begins.
                downloadResult.loading()
                withContext(Dispatchers.IO) {
                    AppState.downloadAudio(
                        whiteNoise.audioUrl,
                        whiteNoise.audioLocalUrl
                    ) { url, localUrl ->
                        val time = System.currentTimeMillis()
                        FileDownloader.downloadFile(
                            url,
                            localUrl,
                            WhiteNoiseDownloadCallback(this@WhiteNoiseViewModel, time, 1500, whiteNoise)
                        )
                    }
                }
            } else {
                downloadResult.success(whiteNoise)
            }
        }
    }

}
