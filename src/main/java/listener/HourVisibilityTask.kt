package listener

import android.view.View
import com.dravabex.shizhong.ui.view.ClockStopWatchView

/**
 * Shows the stopwatch's hour field and its divider from one full hour on, and hides them below
 * it. Posted to run after the pending layout work.
 */
class HourVisibilityTask(
    private val view: ClockStopWatchView,
    private val hours: Int
) : Runnable {
    override fun run() {
        // GONE rather than INVISIBLE, so under an hour the field takes no room. For example, 59:59
        // hides it and 1:00:00 shows it.
        val visibility = if (hours >= 1) View.VISIBLE else View.GONE
        view.hourText.visibility = visibility
        view.hourMinuteDivider.visibility = visibility
    }
}
