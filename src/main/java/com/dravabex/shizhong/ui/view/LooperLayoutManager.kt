/*
 * Lays items out in a single horizontal row. While looping is true, scrolling wraps from the last
 * adapter position back to the first, so the row appears endless. onLayoutChildren rebuilds the
 * row from position 0 until the width is passed. scrollHorizontallyBy adds at most one view on the
 * edge being uncovered, shifts every child, then recycles children that went past the opposite
 * side. smoothScrollToPosition uses CenterSmoothScroller, which brings the target to the middle of
 * the row.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LooperLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * When false, a scroll past position 0 or past the last position consumes no distance.
     */
    var looping = true

    /**
     * Both dimensions wrap content; children are placed at their measured decorated size with top
     * 0.
     */
    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    /**
     * Each pass scraps all children and starts again from position 0 at x 0, so any scroll offset
     * is not kept. Example: a width of 1000 with items 300 wide gives children at 0, 300, 600 and
     * 900; the fourth ends at 1200 and the loop stops.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount <= 0) {
            return
        }
        if (state.isPreLayout) {
            return
        }
        detachAndScrapAttachedViews(recycler)

        val itemCount = itemCount
        var left = 0
        if (itemCount > 0) {
            for (index in 0 until itemCount) {
                val child = recycler.getViewForPosition(index)
                addView(child)
                measureChildWithMargins(child, 0, 0)
                val itemWidth = getDecoratedMeasuredWidth(child)
                val itemHeight = getDecoratedMeasuredHeight(child)
                val recyclerViewWidth = getWidth()
                val right = left + itemWidth
                layoutDecorated(child, left, 0, right, itemHeight)
                left = right
                if (right > recyclerViewWidth) {
                    break
                }
            }
        }
    }

    /**
     * Scrolling is horizontal whatever orientation was passed to the constructor.
     */
    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        var realOffset: Int = dx //实际滑动的距离， 可能会在边界处被修复
        // A positive dx moves content left and uncovers the right edge. The gap test uses child
        // positions from before this scroll is applied.
        if (dx > 0) {
            //解决滑动后右边碎片的问题
            val lastChild = getChildAt(childCount - 1)
            var addNewView: View? = null
            if (lastChild == null) {
                return 0
            }
            val childPosition = getPosition(lastChild)
            if (lastChild.right < width) {
                // Example with looping on: width 1000 and the last position ending at 980, so
                // position 0 is fetched again and placed from 980 to 980 plus its width.
                if (childPosition == itemCount - 1) {
                    if (!looping) {
                        realOffset = 0
                    } else {
                        addNewView = recycler.getViewForPosition(0)
                    }
                } else {
                    //不是最后一个元素，+1，然后添加新的view到item尾部， 也就是屏幕的右方
                    addNewView = recycler.getViewForPosition(childPosition + 1)
                }
                if (addNewView != null) {
                    addView(addNewView)
                    measureChildWithMargins(addNewView, 0, 0)
                    val newViewWidth = getDecoratedMeasuredWidth(addNewView)
                    val newViewHeight = getDecoratedMeasuredHeight(addNewView)
                    layoutDecorated(addNewView, lastChild.right, 0,lastChild.right + newViewWidth, newViewHeight)
                }
            }
        }
        else
        {
            //解决向左滑动，左边碎片问题
            val firstChild: View = getChildAt(0)?: return 0
            val currentPosition = getPosition(firstChild)

            // A dx of zero also takes this left-side branch.
            val newView: View? = if (firstChild.left < 0) { //当第一个可见元素的左边小于0
                null
            } else if (currentPosition == 0) {
                if (!looping) {
                    realOffset = 0
                    null
                } else {
                    recycler.getViewForPosition(itemCount - 1)
                }
            } else {
                recycler.getViewForPosition(currentPosition - 1)
            }
            if (newView != null) {
                // Inserting at index 0 keeps getChildAt(0) as the leftmost child for the next
                // call.
                addView(newView, 0)
                measureChildWithMargins(newView, 0, 0)
                val newViewWidth = getDecoratedMeasuredWidth(newView)
                val newViewHeight = getDecoratedMeasuredHeight(newView)
                //修复位置
                layoutDecorated(newView, firstChild.left - newViewWidth, 0, firstChild.left, newViewHeight)
            }
        }
        // Returning 0 tells RecyclerView no distance was consumed, so nothing is shifted or
        // recycled.
        if (realOffset == 0)
            return 0
        //平移child
        offsetChildrenHorizontal(-1 * realOffset)
        //清理不可见的元素
        if (childCount > 0) {
            // Backwards, so a removal does not shift the children still to be checked.
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child != null) {
                    // Only the side the content moved toward is cleaned. A dx of 30 shifts
                    // children 30 px left, and a child is recycled once its right edge is below 0.
                    if (dx > 0) {
                        if (child.right < 0) {
                            removeAndRecycleView(child, recycler)
                        }
                    } else if (child.left > width) {
                        removeAndRecycleView(child, recycler)
                    }
                }
            }
        }
        return realOffset
    }


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.setTargetPosition(position)
        startSmoothScroll(linearSmoothScroller)
    }

    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Box centre minus view centre, with integer division. Example: a box from 0 to 1000
            // and a view from 700 to 900 give 500 minus 800, so -300 moves the view left to the
            // centre. snapPreference is not used.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel; at 440 dpi this is about 0.227, so 1000 px takes about 227
            // ms.
            return 100f / displayMetrics.densityDpi
        }
    }
}
