/*
 * Turns an Int animation into ViewPager2 fake drag steps, keeping the previous frame's value in a
 * shared IntRef.
 */
package app.theme.animation

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class ViewPagerFakeDragListener(
    private val previousValue: Ref.IntRef,
    private val pager: ViewPager2,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val intValue = valueAnimator.animatedValue as Int
        // Drag by the distance moved since the previous frame.
        pager.fakeDragBy(-(intValue - this.previousValue.element).toFloat())
        // The first frame is measured from the IntRef's initial value. For example, a move from
        // 100 to 130 drags by -30 pixels.
        this.previousValue.element = intValue
    }
}
