/*
 * Base for full-screen, untitled dialog fragments that keep the system bars hidden. onCreate
 * applies the full-screen style. onViewCreated makes the window non-focusable, attaches the show
 * and system-UI listeners, and hides the bars. onDestroy hides the host activity's navigation bar
 * again. onResume logs a purchase-path event for non-VIP users, and show() adds the fragment
 * without throwing after state is saved.
 */
package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.clock.UserSession
import app.clock.PurchasePathRecorder
import com.blankj.utilcode.util.BarUtils
import com.dravabex.shizhong.R

abstract class BaseDialogFragment : DialogFragment() {
    companion object {
        /**
         * Exposed as a static field so Java callers can read it; its value is 0.
         */
        @JvmField
        val NO_FLAGS = 0
    }

    fun hideSystemUi(dialog: Dialog) {

        dialog.window?.decorView?.apply {
            // ORs the new bits into the current flags so earlier bits stay set. Sticky immersive
            // lets a swipe show the bars for a moment before they hide again.
            systemUiVisibility =
                systemUiVisibility or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            // Once the dialog is gone, the navigation bar of the host activity is hidden, since
            // closing the dialog could have brought it back.
            BarUtils.setNavBarVisibility(it, false)
        }
    }

    override fun onResume() {
        super.onResume()

        val className = javaClass.simpleName
        // Only the simple class name is compared, so any subclass named LoadingDialog is skipped,
        // whatever its package.
        if (className == "LoadingDialog") return
        if (UserSession.isVip()) return

        // 恢复时添加
        PurchasePathRecorder.setPageCount(0)
        PurchasePathRecorder.setVipItemPicked(false)
        PurchasePathRecorder.onEvent(this@BaseDialogFragment.javaClass.simpleName, "event")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Stops the dialog window from taking focus, so the system bars are not brought
                // back when the dialog appears.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                dialog.setOnShowListener(WindowShowListener(window))
                hideSystemUi(dialog)
                window.decorView.setOnSystemUiVisibilityChangeListener(
                    SystemUiChangeListener(
                        this,
                        dialog
                    )
                )
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Sets mDismissed and mShownByMe on DialogFragment through reflection, the same state the
        // stock show() sets. The fragment is then added with commitAllowingStateLoss, so calling
        // show after onSaveInstanceState does not throw. getDeclaredField throws
        // NoSuchFieldException if either field is missing.
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed.set(this, false)
        val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown.set(this, true)
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
