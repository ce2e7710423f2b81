package app.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.PhotoListHolder
import model.Album

class SelectPhotoViewModel : ViewModel() {

    /**
     * 存放所有的图片文件夹
     */
    val albums by lazy { MutableLiveData<MutableList<Album>>() }

    /**
     * 选择的图片列表
     */
    val photoResult by lazy { PhotoListHolder() }

    /**
     * The photo picked for cropping, once loadBitmap has decoded it.
     */
    val photoToCrop by lazy { MutableLiveData<Bitmap>() }

    /**
     * The path of the saved crop, once saveCutPhoto has written it.
     */
    val savedCropPath by lazy { MutableLiveData<String>() }

}
