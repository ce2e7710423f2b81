package listener

import com.dravabex.shizhong.ui.view.ClockStopWatchView

/**
 * Runs once the stopwatch display has been laid out: records the width of the seconds field and
 * places the dividers from the measured seconds field.
 */
class DividerLayoutTask(private val view: ClockStopWatchView) : Runnable {
    /**
     * Runs only after layout, because the measured width and height both read 0 before it.
     */
    override fun run() {
        view.secondWidth = view.secondText.width
        view.layoutDividers(view.secondText.width, view.secondText.height)
    }
}
