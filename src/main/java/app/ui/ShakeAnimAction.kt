/*
 * Shakes LoginDialog's shakeView sideways when invoked, as a no-argument function.
 */
package app.ui

import android.animation.ObjectAnimator

/**
 * 抖动提示动画。
 */
class ShakeAnimAction(private val parent: LoginDialog) : () -> Unit {
    /**
     * parent.binding must already be set. The seven keyframes, spread over the animation's
     * progress, swing the view 10 px each way twice and end at rest.
     */
    override fun invoke() {
        val layout = parent.binding
        // 创建抖动动画器对象
        val shakeAnimator = ObjectAnimator.ofFloat(
            layout.shakeView,
            "translationX",
            0f, -10f, 10f, 0f, -10f, 10f, 0f
        )

        // 设置动画持续时间
        shakeAnimator.duration = 300

        // 启动动画
        shakeAnimator.start()
    }
}
