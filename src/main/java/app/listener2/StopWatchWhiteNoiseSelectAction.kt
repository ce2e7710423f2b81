package app.listener2

import app.clock.UserBehaviorReporter
import com.dravabex.shizhong.entity.WhiteNoise
import com.dravabex.shizhong.ui.activity.StopWatchActivity

/**
 * A white noise chosen on the stopwatch screen: its name is kept on the service (a countdown
 * scene reports it), it loops while the screen is open, and its use is reported for the tab that
 * is showing.
 */
class StopWatchWhiteNoiseSelectAction(
    private val activity: StopWatchActivity
) : (WhiteNoise) -> Unit {
    override fun invoke(whiteNoise: WhiteNoise) {
        // Without a bound service the name is dropped, but the noise still plays and is reported.
        activity.stopWatchService?.whiteNoiseName = whiteNoise.name
        activity.playWhiteNoise(whiteNoise)
        // 1 reports the timekeeping tab and 2 the countdown tab.
        val type = if (activity.mode == StopWatchActivity.MODE_TIMEKEEPING) 1 else 2
        // Reported on every selection, including picking the same noise again.
        UserBehaviorReporter.reportUserWhiteNoise(whiteNoise.name, type)
    }
}
