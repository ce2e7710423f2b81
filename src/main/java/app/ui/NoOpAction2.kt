package app.ui

/**
 * Action that does nothing, usable where a () -> Unit is required.
 */
object NoOpAction2:()->Unit {
    override fun invoke() {
    }
}
