package livedata

import android.net.Uri
import androidx.lifecycle.MutableLiveData

/**
 * The photos of the album picked in SelectPhotoActivity, newest first.
 */
class PhotoListHolder : MutableLiveData<ArrayList<Uri>>() {
    /**
     * Main thread only, since this sets value directly instead of posting it.
     */
    fun setPhotos(photos: ArrayList<Uri>) {
        value = photos
    }
}
