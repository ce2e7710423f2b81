package app.ui

/**
 * Shared no-argument callback that does nothing, used as a default.
 */
object UnitAction : () -> Unit {
    override fun invoke() {

    }
}
