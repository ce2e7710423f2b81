/*
 * Singleton RingTone callback whose invoke ignores the tone it receives.
 */
package app.ui

import com.dravabex.shizhong.entity.RingTone

object RingToneListener : (RingTone) -> Unit {
    override fun invoke(ringTone: RingTone) {

    }
}
