/*
 * Wraps an animation in a ViewPager2 fake drag. The drag begins when the animation starts and ends
 * when it finishes, so fakeDragBy calls made by update listeners in between fall inside the drag.
 */
package app.theme.animation

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class ViewPagerFakeDragAnimatorListener(
    private val pager: ViewPager2,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
