/*
 * Provides one update listener class for two views, chosen by the constructor used. Kind 0 moves a
 * ThemePixelView's content horizontally, and kind 1 animates a ThemeVisualizationView's view7 as a
 * pulse that grows while fading. Both branches read the animated value as a Float.
 */
package app.theme.animation

import android.animation.ValueAnimator
import android.view.View
import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView
import com.dravabex.shizhong.ui.view.theme.base.ThemeVisualizationView

class ThemeViewAnimatorListener private constructor(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(view: ThemePixelView) : this(0, view)
    constructor(view: ThemeVisualizationView) : this(1, view)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as ThemePixelView
                val floatValue = valueAnimator.animatedValue as Float
                view.binding.content.translationX = floatValue
            }

            else -> {
                val view = target as ThemeVisualizationView
                val floatValue = valueAnimator.animatedValue as Float
                // Values up to 1 show view7 and larger values hide it. At exactly 1.0 it stays
                // visible, but its scale and alpha keep their previous values.
                if (floatValue <= 1.0f) {
                    view.binding.view7.visibility = View.VISIBLE
                } else {
                    view.binding.view7.visibility = View.GONE
                }
                // For example, 0.25 gives scale 0.25 and alpha 0.75, so view7 fades as it grows.
                if (floatValue < 1.0f) {
                    view.binding.view7.scaleX = floatValue
                    view.binding.view7.scaleY = floatValue
                    view.binding.view7.alpha = 1 - floatValue
                }
            }
        }
    }
}
