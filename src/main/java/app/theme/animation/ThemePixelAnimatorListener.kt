/*
 * Resets ThemePixelView.animationStarted to false once an animation ends. Start, cancel and repeat
 * events leave the view unchanged.
 */
package app.theme.animation

import android.animation.Animator
import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView

class ThemePixelAnimatorListener(private val view: ThemePixelView) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        this.view.animationStarted = false
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
