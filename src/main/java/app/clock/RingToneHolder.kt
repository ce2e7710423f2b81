/*
 * Shares the loaded ring tone list, which stays null until RingToneInitData.initData assigns it.
 */
package app.clock

import com.dravabex.shizhong.entity.RingTone

object RingToneHolder {
    var ringTones: List<RingTone>? = null
}
