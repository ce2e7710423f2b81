package app.viewmodel

import androidx.lifecycle.ViewModel
import livedata.PhotoList
import com.dravabex.shizhong.entity.RingTone

class SelectRingToneViewModel : ViewModel() {
    /**
     * Created on first access and kept for the view model's whole lifetime.
     */
    val events by lazy { PhotoList<RingTone>() }
}
