package adsdk

/** What an ad reports to the screen that shows it: it loaded (and shows), or it finished (closed). */
interface AdCallback {
    fun loaded()
    /**
     * The screen's only end signal; there is no separate error call.
     */
    fun finish()
}
