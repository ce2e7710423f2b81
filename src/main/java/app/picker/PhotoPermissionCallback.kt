/*
 * Once the permission is granted, opens SelectPhotoActivity from the fragment with request code
 * 1000 so that its onActivityResult receives the photo; on denial, shows a short failure toast.
 */
package app.picker

import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.ui.activity.SelectPhotoActivity

class PhotoPermissionCallback(
    val fragment: HomeBackgroundFragment
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        val intent = Intent(fragment.context, SelectPhotoActivity::class.java)
        // result handled in HomeBackgroundFragment.onActivityResult
        fragment.startActivityForResult(intent, 1000)
    }
    override fun onDenied() {
        ToastUtils.showShort(R.string.pic_auth_failed)
    }
}
