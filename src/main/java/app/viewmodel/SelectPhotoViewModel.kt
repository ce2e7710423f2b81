package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.PhotoList

class SelectPhotoViewModel : ViewModel() {

    /**
     * 存放所有的图片文件夹
     */
    val albums by lazy { MutableLiveData<MutableList<Album>>() }

    /**
     * 选择的图片列表
     */
    val photoResult by lazy { PhotoList<Photo>() }

    /**
     * The flag shows whether loading is in progress, and the string is an optional message.
     */
    val loadingState by lazy { MutableLiveData<Pair<Boolean, String?>>() }
    val errorState by lazy { MutableLiveData<String>() }

}
