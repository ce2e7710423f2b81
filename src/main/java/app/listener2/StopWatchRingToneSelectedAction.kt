/*
 * Saves a picked ringtone's name on the activity's stopwatch service; a null pick or a missing
 * service changes nothing.
 */
package app.listener2

import com.dravabex.shizhong.entity.RingTone
import com.dravabex.shizhong.ui.activity.StopWatchActivity

class StopWatchRingToneSelectedAction(
    private val activity: StopWatchActivity
) : (RingTone?) -> Unit {
    override fun invoke(ringTone: RingTone?) {
        if (ringTone != null) {
            activity.stopWatchService?.ringtoneName = ringTone.name
        }
    }
}
