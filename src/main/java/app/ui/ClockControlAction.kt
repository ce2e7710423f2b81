package app.ui

/**
 * 调用控制器的处理方法。
 */
class ClockControlAction(private val parent: ClockController) : () -> Unit {
    /**
     * Adapts performAction on the controller to a no-argument function.
     */
    override fun invoke() {
        parent.performAction()
    }
}
