/*
 * Bridges splash events to the splash activity: finishing navigates to the main screen, and
 * stopping clears every pending callback and message on its handler.
 */
package app.listener2

import com.dravabex.shizhong.ui.activity.SplashActivity
import splash.SplashListener

class SplashCallback(private val activity: SplashActivity) : SplashListener {
    override fun onSplashFinished() {
        activity.navigateToMain()
    }

    override fun onSplashStopped() {
        activity.handler.removeCallbacksAndMessages(null)
    }
}
