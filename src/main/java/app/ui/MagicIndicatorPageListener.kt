/*
 * Relays page events from a ViewPager2 to a MagicIndicator so the indicator follows scrolling and
 * selection. Each override calls the base callback first, then passes the same arguments to the
 * indicator's current navigator.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 指示器跟随页面切换。
 */
class MagicIndicatorPageListener(private val indicator: MagicIndicator) : ViewPager2.OnPageChangeCallback() {
    /**
     * Forwards each ViewPager2 event to the indicator's navigator; nothing is forwarded while it is
     * null.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    /**
     * positionOffset runs from 0 toward 1 as the page at position slides out, so the navigator can
     * draw the in-between state.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.navigator?.onPageSelected(position)
    }
}
