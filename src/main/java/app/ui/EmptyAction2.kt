package app.ui

/**
 * No-op action for use as a default.
 */
object EmptyAction2 : () -> Unit {

    override fun invoke() {
    }

}
