package app.ui

/**
 * 调用控制器的处理方法。
 */
class ClockControlAction(private val parent: ClockController) : () -> Unit {
    /**
     * Closes the controller, as a no-argument function.
     */
    override fun invoke() {
        parent.dismissAllowingStateLoss()
    }
}
