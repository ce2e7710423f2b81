/*
 * Shared callback that does nothing, for places that require a () -> Unit.
 */
package app.listener2

object NoopAction : () -> Unit {
    override fun invoke() {}
}
