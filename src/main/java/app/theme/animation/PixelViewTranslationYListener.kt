/*
 * Moves a ThemePixelView's content vertically on each animation frame by copying the animator's
 * current value into translationY. The animator must produce Float values, or the cast fails.
 */
package app.theme.animation

import android.animation.ValueAnimator
import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView

internal class PixelViewTranslationYListener(private val view: ThemePixelView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        this.view.binding.content.translationY = animatedValue
    }
}
