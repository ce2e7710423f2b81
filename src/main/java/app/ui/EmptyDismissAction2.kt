package app.ui

/**
 * No-op dismiss callback for use as a default.
 */
object EmptyDismissAction2 : () -> Unit {

    override fun invoke() {
    }

}
