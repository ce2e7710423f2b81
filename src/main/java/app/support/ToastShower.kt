/*
 * Builds a Toast, swaps its default view for an inflated custom layout that shows the message, and
 * positions it by the mode. Because it is a Runnable, it can be posted to a Handler. Toast needs a
 * thread with a Looper, so it is normally run on the main thread. The class holds no state beyond
 * its three constructor values, so each instance shows exactly one toast per run.
 */
package app.support

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication

/* Shows a custom toast: mode 0 at the bottom, any other mode at the top */
class ToastShower(
    val appContext: BaseApplication,
    val message: String,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // makeText only supplies the Toast object; its text view is replaced below by the
                // layout whose tv_toast carries the message.
                val toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
                val view =
                    LayoutInflater.from(appContext).inflate(R.layout.view_toast_bottom, null) as ConstraintLayout

                val tvToast = view.findViewById<TextView>(R.id.tv_toast)
                tvToast.text = message

                toast.view = view
                // Gravity.BOTTOM makes the 50 dp y offset count up from the bottom edge, and
                // SizeUtils converts it to pixels for the device density.
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, SizeUtils.dp2px(50f))
                toast.duration = Toast.LENGTH_SHORT
                toast.show()
            }
            else -> {
                val toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
                val view = LayoutInflater.from(appContext).inflate(R.layout.view_toast_top, null) as ConstraintLayout
                val tvToast = view.findViewById<TextView>(R.id.tv_toast)
                tvToast.text = message
                toast.view = view
                // With Gravity.TOP, the 35 dp offset counts down from the top edge instead.
                toast.setGravity(Gravity.TOP or Gravity.CENTER, 0, SizeUtils.dp2px(35f))
                toast.duration = Toast.LENGTH_SHORT
                toast.show()
            }
        }
    }

}
