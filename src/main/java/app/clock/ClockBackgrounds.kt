/*
 * Shared list of clock backgrounds, null until InitBackgroundData.initData parses and assigns it.
 */
package app.clock

import com.dravabex.shizhong.entity.ClockBackground

object ClockBackgrounds {
    var backgrounds: List<ClockBackground>? = null
}
