/*
 * A no-op function object for callbacks that need to do nothing.
 */
package app.ui

object EmptyAction : () -> Unit {

    override fun invoke() {
    }

}
