/*
 * Turns a cropped bitmap into a save request: each call launches saveCutPhoto in the view model's
 * scope and returns without waiting for the save to finish.
 */
package app.listener2

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.viewmodel.saveCutPhoto
import com.dravabex.shizhong.ui.activity.SelectPhotoActivity
import kotlinx.coroutines.launch

class CutBitmapHandler(
    private val activity: SelectPhotoActivity,
) : (Bitmap) -> Unit {
    override fun invoke(cutBitmap: Bitmap) {
        val vm = activity.viewModel
        vm.viewModelScope.launch {
            vm.saveCutPhoto(cutBitmap)
        }
    }
}
