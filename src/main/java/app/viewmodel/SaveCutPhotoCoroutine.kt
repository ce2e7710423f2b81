/*
 * Saves a cropped bitmap as a JPEG named by the current millisecond under the app's external files
 * cut_photo folder, on the IO dispatcher. savedCropPath gets the path only when the save succeeds.
 */
package app.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SelectPhotoViewModel.saveCutPhoto(bitmap: Bitmap) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val dirPath = PathUtils.getExternalAppFilesPath() + "/cut_photo/"
            FileUtils.createOrExistsDir(dirPath)
            val savePath = dirPath + System.currentTimeMillis() + ".jpg"
            val result = ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG, true)
            if (result) savedCropPath.postValue(savePath)
        }
    }
}
