package splash

import adsdk.AdCallback

/**
 * The splash screen's side of a splash ad: the ad showing stops the splash's own timer, and the
 * ad closing finishes the splash.
 */
interface SplashListener : AdCallback {
    fun onSplashFinished()
    fun onSplashStopped()

    /**
     * Both defaults forward, so an implementer writes only the two splash methods.
     */
    override fun loaded() = onSplashStopped()
    override fun finish() = onSplashFinished()
}
