/*
 * Decodes a picked image URI into a Bitmap with Glide on the IO dispatcher, bypassing the memory
 * cache. Oversized images are rescaled, and the result is posted to photoToCrop. Any exception is
 * only printed.
 */
package app.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.support.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SelectPhotoViewModel.loadBitmap(context: Context, uri: Uri) {
    // A photo that cannot be read or decoded opens no crop dialog.
    viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
        withContext(Dispatchers.IO) {
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(uri)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .submit()
                .get()
            // Images larger than 1500 px on a side are scaled down
            val resultBitmap = if (bitmap.width > 1500 || bitmap.height > 1500) {
                // For example, a 1600x1200 image passes the 1500 check and goes to scaleBitmap
                // with 2000x2000 bounds.
                BitmapUtils.scaleBitmap(2000, 2000, bitmap)
            } else {
                bitmap
            }
            // postValue is used because this runs off the main thread.
            photoToCrop.postValue(resultBitmap)
        }
    }
}
