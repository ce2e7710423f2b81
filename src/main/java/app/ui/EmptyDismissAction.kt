package app.ui

/**
 * No-op dismiss callback for use as a default.
 */
object EmptyDismissAction : () -> Unit {

    override fun invoke() {
    }

}
