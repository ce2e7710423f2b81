/*
 * The navigator passes each title's bounds in through onPositionDataProvided; onPageScrolled
 * blends the current and next titles' content edges by the scroll fraction, and onDraw fits the
 * drawable to that span. With no drawable set, nothing is drawn.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import kotlin.math.min

/**
 * Tab indicator that draws indicatorDrawable, drawableHeight pixels high, along the bottom of the
 * strip under the current title's text, sliding between titles as the pager scrolls.
 */
class MyPagerIndicator(context: Context?) : View(context), IPagerIndicator {

    var drawableHeight = 0

    var indicatorDrawable: Drawable? = null

    private var positions: List<PositionData> = emptyList()

    private var drawLeft = 0f
    private var drawRight = 0f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Before any position data arrives, both edges stay at 0.
        if (positions.isEmpty()) {
            return
        }
        // Clamping keeps the last page in range: with 5 titles on page 4, next is also page 4, so
        // the bar stays put.
        val current = positions[min(position, positions.size - 1)]
        val next = positions[min(position + 1, positions.size - 1)]
        // At offset 0.5 between content lefts of 10 and 110, the left edge is 10 + 100 × 0.5 = 60.
        drawLeft = current.mContentLeft + (next.mContentLeft - current.mContentLeft) * positionOffset
        drawRight = current.mContentRight + (next.mContentRight - current.mContentRight) * positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvided(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indicatorDrawable?.let {
            it.setBounds(drawLeft.toInt(), height - drawableHeight, drawRight.toInt(), height)
            it.draw(canvas)
        }
    }
}
