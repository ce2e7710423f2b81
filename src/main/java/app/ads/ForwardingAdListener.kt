/*
 * Wraps an AdCallback and hands loaded and finish straight to it. dismiss is a second route to the
 * delegate's finish.
 */
package app.ads

import adsdk.AdCallback

class ForwardingAdListener(
    private val delegate: AdCallback
) : AdCallback {

    fun dismiss() = delegate.finish()

    override fun loaded() {
        delegate.loaded()
    }
    override fun finish() {
        delegate.finish()
    }

}
