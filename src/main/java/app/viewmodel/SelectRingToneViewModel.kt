/*
 * Holds the ringtone screen's event stream, created on first access and fed by downloadRing and
 * ViewModelErrorHandler.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import livedata.StateLiveData
import com.dravabex.shizhong.entity.RingTone

class SelectRingToneViewModel : ViewModel() {
    val events by lazy { StateLiveData<RingTone>() }
}
