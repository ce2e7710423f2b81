package app.clock

/**
 * Records a page of the way to a VIP purchase (a VIP item tapped in a dialog) in UserSession2.
 */
object EventTracker {
    /** The tracker, for Java callers. */
    @JvmField
    val analytics: EventTracker = this

    fun log(pageName: String, type: String) {
        UserSession2.onEvent(pageName, type)
    }

    fun track(pageName: String, type: String) {
        UserSession2.onEvent(pageName, type)
    }
}
