/*
 * Watches edited text and shows a toast on the top activity's UI thread after every change that
 * leaves the text at 24 characters or more.
 */
package app.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import app.support.ToastShower
import com.blankj.utilcode.util.ActivityUtils
import com.dravabex.shizhong.base.BaseApplication

/**
 * 文字长度达到上限时提示。
 */
class MaxLengthWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // This runs after each edit, so typing the 24th character warns, and so does deleting from
        // 30 characters down to 29.
        if (s != null && s.length >= 24) {
            val application = BaseApplication.instance
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            // If there is no top activity, or it is finishing, the warning is dropped.
            if (topActivity != null && !topActivity.isFinishing) {
                topActivity.runOnUiThread(ToastShower(application, "文字最多24个字", 1))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
