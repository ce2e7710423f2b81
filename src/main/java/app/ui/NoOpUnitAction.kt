package app.ui

/**
 * Action that does nothing, usable where a () -> Unit is required.
 */
object NoOpUnitAction : () -> Unit {
    override fun invoke() {

    }

}
