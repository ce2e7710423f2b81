/*
 * Turns a permission request's outcome into action: a grant runs the given action, a denial shows
 * a short toast with the permission explanation text.
 */
package app.picker

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R

class PermissionResultCallback(
    private val grantedAction: () -> Unit,
    private val fragment: VipCodeFragment,
) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        grantedAction.invoke()
    }

    override fun onDenied() {
        ToastUtils.showShort(fragment.getString(R.string.tips_authorization_permission_explain))
    }
}
