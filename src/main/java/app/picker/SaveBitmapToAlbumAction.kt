/*
 * A no-argument action that saves the bitmap as a PNG to the album under the app's name, then
 * shows a success toast.
 */
package app.picker

import android.graphics.Bitmap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R

class SaveBitmapToAlbumAction(private val bitmap: Bitmap) : () -> Unit {
    override fun invoke() {
        ImageUtils.save2Album(bitmap, AppUtils.getAppName(), Bitmap.CompressFormat.PNG, true)
        ToastUtils.showShort(R.string.tips_save_album_success)
    }
}
