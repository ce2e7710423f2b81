/*
 * Lays out a vertical RecyclerView by stacking children from the top. On scroll it adds new rows
 * at the leading edge, and it can wrap from the last adapter position back to the first (and the
 * reverse) so the list cycles. onLayoutChildren fills the visible height once. After that, each
 * scrollVerticallyBy call shifts every child, attaches at most one new child at the edge being
 * revealed, and recycles the children that have left the screen. loopEnabled is read on every
 * scroll call to decide whether the ends wrap or stop. smoothScrollToPosition uses a
 * LinearSmoothScroller with a fixed speed per pixel.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * When true, scrolling past the last item attaches position 0 below it, and scrolling past the
     * first item attaches the last position above it. When false, both ends stop. It is read on
     * each scroll call, so it can be changed at runtime.
     */
    var loopEnabled: Boolean = true

    /**
     * Both dimensions are WRAP_CONTENT, so each row's size comes from its own measurement during
     * layout and scroll.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    /**
     * Places children from position 0 downward, each one at the bottom of the previous one, and
     * stops once the running top passes the view height. For example, with height 500 and rows of
     * 200, positions 0, 1 and 2 are laid out at tops 0, 200 and 400; top then becomes 600 and the
     * loop ends. Every call starts again at position 0, so any scroll offset is discarded.
     */
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        if (itemCount <= 0) {
            return
        }
        // The pre-layout pass is skipped, so no predictive layout is produced for item animations.
        if (state.isPreLayout) {
            return
        }

        // Current children go to scrap first, so getViewForPosition can hand the same views back
        // instead of creating duplicates.
        detachAndScrapAttachedViews(recycler)

        val itemCount = itemCount

        if (itemCount > 0) {

            var top = 0

            for (i in 0 until itemCount) {
                val child: View = recycler.getViewForPosition(i)
                addView(child)
                measureChildWithMargins(child, 0, 0)

                val childWidth: Int = getDecoratedMeasuredWidth(child)
                val childHeight: Int = getDecoratedMeasuredHeight(child)

                layoutDecorated(child, 0, top, childWidth, top + childHeight)

                top += childHeight

                if (top > height) {
                    break
                }
            }
        }
    }

    /**
     * Returns the distance actually scrolled; a return of 0 tells RecyclerView that no further
     * scrolling happened. Positive dy moves the content up and may append a view below the last
     * child. Negative dy moves it down and may prepend a view above the first child.
     */
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {

        var delta = 0

        // 滚动 dy > 0
        if (dy > 0) {

            val lastChild: View? = getChildAt(childCount - 1)

            if (lastChild != null) {

                val lastPos: Int = getPosition(lastChild)
                val childBottom: Int = lastChild.bottom
                val height: Int = height

                // A new view is needed only while the last child's top is still inside the view;
                // otherwise it is already partly hidden below, and the whole dy is consumed. At
                // most one view is attached per call, whatever the size of dy.
                if (lastChild.top < height) {

                    // At the final adapter position, looping wraps to position 0. Without looping,
                    // delta is clamped: childBottom 620, height 600 and dy 50 give 20, and a
                    // bottom already at 600 gives 0, which stops the scroll.
                    val scrap: View? = if (lastPos == itemCount - 1) {
                        if (loopEnabled) {
                            delta = dy
                            recycler.getViewForPosition(0)
                        } else {
                            // The last item scrolls fully into view, and no further.
                            delta = minOf(dy, maxOf(childBottom - height, 0))
                            null
                        }
                    } else {
                        delta = dy
                        val pos = lastPos + 1
                        recycler.getViewForPosition(pos)
                    }

                    if (scrap != null) {
                        addView(scrap)
                        measureChildWithMargins(scrap, 0, 0)

                        val scrapWidth: Int = getDecoratedMeasuredWidth(scrap)
                        val scrapHeight: Int = getDecoratedMeasuredHeight(scrap)

                        // The new view is placed flush under lastChild before the offset is
                        // applied, so it moves up together with the others.
                        layoutDecorated(
                            scrap,
                            0,
                            lastChild.bottom,
                            scrapWidth,
                            lastChild.bottom + scrapHeight
                        )
                    }
                } else {
                    delta = dy
                }
            }

        } else { // 下拉

            val firstChild: View? = getChildAt(0)

            if (firstChild != null) {

                val firstPos: Int = getPosition(firstChild)

                // A view is prepended only when the first child's top is at or below 0, meaning
                // nothing is hidden above it. At position 0 without looping, delta stays 0, so
                // downward scrolling stops as soon as the first item's top reaches 0.
                if (firstChild.top >= 0) {

                    val firstChildTop: Int = firstChild.top

                    val scrap: View? = if (firstPos == 0) {
                        if (loopEnabled) {
                            delta = dy
                            recycler.getViewForPosition(itemCount - 1)
                        } else {
                            null
                        }
                    } else {
                        delta = dy
                        recycler.getViewForPosition(firstPos - 1)
                    }

                    if (scrap != null) {
                        // Inserting at index 0 keeps the child order equal to the adapter order,
                        // which the next call relies on through getChildAt(0) and
                        // getChildAt(childCount - 1).
                        addView(scrap, 0)
                        measureChildWithMargins(scrap, 0, 0)

                        val scrapWidth: Int = getDecoratedMeasuredWidth(scrap)
                        val scrapHeight: Int = getDecoratedMeasuredHeight(scrap)
                        layoutDecorated(
                            scrap,
                            0,
                            firstChildTop - scrapHeight,
                            scrapWidth,
                            firstChildTop
                        )
                    }
                } else {
                    delta = dy
                }
            }
        }

        // A zero delta returns before any offset or recycling is done.
        if (delta == 0) {
            return 0
        }

        //移动item
        offsetChildrenVertical(-delta)

        //回收越界的item
        val childCount: Int = childCount
        if (childCount > 0) {

            // Backwards, so a removal does not shift the children still to be checked.
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)

                if (child != null) {
                    // Only the side the content left is checked. Scrolling up removes children
                    // whose bottom is above 0; scrolling down removes those whose top is below the
                    // view height.
                    if (dy > 0) {
                        if (child.bottom < 0) {
                            removeAndRecycleView(
                                child, recycler
                            )
                        }
                    } else {
                        if (child.top > height) {
                            removeAndRecycleView(
                                child, recycler
                            )
                        }

                    }
                }
            }
        }

        return delta
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {

        val context: Context = recyclerView.context
        val smoothScroll: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(context) {

                // Returns milliseconds per pixel as 200 divided by densityDpi. At 400 dpi that is
                // 0.5 ms per pixel, so a 1000 px scroll takes about 500 ms.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return baseSpeed / displayMetrics.densityDpi
                }

                // Direction is delegated to LinearLayoutManager, which compares the target
                // position with the first child's position.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@CustomLinearLayoutManager.computeScrollVectorForPosition(
                        targetPosition
                    )
                }

                val baseSpeed = 200F

            }

        smoothScroll.targetPosition = position

        startSmoothScroll(smoothScroll)
    }

}
