package app.clock

/**
 * Records a page of the way to a VIP purchase (a VIP item tapped in a dialog) in PurchasePathRecorder.
 */
object EventTracker {
    /** The tracker, for Java callers. */
    @JvmField
    val analytics: EventTracker = this

    /**
     * log and track are the same: each adds one page and counts it.
     */
    fun log(pageName: String, type: String) {
        PurchasePathRecorder.onEvent(pageName, type)
    }

    fun track(pageName: String, type: String) {
        PurchasePathRecorder.onEvent(pageName, type)
    }
}
