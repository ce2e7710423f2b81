/*
 * Callback that writes each received string into the clock activity's clock text view.
 */
package app.listener2

import com.dravabex.shizhong.ui.activity.ClockActivity

class ClockTextUpdater(
    private val activity: ClockActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.viewBinding.tvClockText.text = text
    }
}
