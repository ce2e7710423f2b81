/*
 * Makes sure a ringtone's audio file is on disk before the selection is reported. A missing file
 * is downloaded on the IO dispatcher while a loading state is shown, unless the entry is named
 * "震动". The download listener then posts success or an error to the view model's events.
 * Exceptions thrown inside the coroutine reach ViewModelErrorHandler, which also posts them as
 * errors.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.dravabex.shizhong.entity.RingTone
import com.dravabex.shizhong.util.FileDownloader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SelectRingToneViewModel.downloadRing(ringTone: RingTone) {
    viewModelScope.launch(ViewModelErrorHandler(CoroutineExceptionHandler.Key, this)) {
        // An existing local file, or the "震动" entry, skips loading and goes straight to
        // postSuccess.
        if (!FileUtils.isFileExists(ringTone.audioLocalUrl) && !ringTone.name.equals("震动")) {
            events.startLoading()
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // When audioLocalUrl is null, nothing is downloaded and no success or error is
                // posted from this branch.
                ringTone.audioLocalUrl?.let {
                    FileDownloader.downloadFile(ringTone.audioUrl, it, object :
                        FileDownloader.DownloadListener {
                        override fun onError() {
                            // The error carries a bare Throwable with no message or cause.
                            events.postError(Throwable())
                        }

                        override fun onSuccess() {
                            val endTime = System.currentTimeMillis()
                            // Report success no earlier than 1500 ms after the download started
                            if (endTime - startTime < 1500) {
                                // For example, a download that finishes after 400 ms sleeps 1100
                                // ms on the listener's thread before posting.
                                Thread.sleep(1500 - (endTime - startTime))
                                events.postSuccess(ringTone)
                            } else {
                                events.postSuccess(ringTone)
                            }
                        }

                        override fun onProgress(current: Long, total: Long, isDone: Boolean) {
                        }
                    })
                }
            }
        } else {
            events.postSuccess(ringTone)
        }
    }
}
