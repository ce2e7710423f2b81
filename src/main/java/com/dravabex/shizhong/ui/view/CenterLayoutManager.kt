/*
 * LinearLayoutManager whose smooth scroll brings the target item to the middle of the list rather
 * than just into view, at a fixed speed per inch.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
	context: Context?,
	orientation: Int,
	reverseLayout: Boolean
) : LinearLayoutManager(
	context,
	orientation,
	reverseLayout
) {
	override fun smoothScrollToPosition(
		recyclerView: RecyclerView,
		state: RecyclerView.State?,
		position: Int
	) {
		val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
		smoothScroller.targetPosition = position
		startSmoothScroll(smoothScroller)
	}

	class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
		override fun calculateDtToFit(
			viewStart: Int,
			viewEnd: Int,
			boxStart: Int,
			boxEnd: Int,
			snapPreference: Int
		): Int {
			// Difference of the two midpoints, ignoring snapPreference: with box 0..1000 and view
			// 800..1000 it returns 500 - 900 = -400.
			return (boxStart + (boxEnd - boxStart) / 2) -
					(viewStart + (viewEnd - viewStart) / 2)
		}

		override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
			// Milliseconds per pixel, i.e. 100 ms per inch at any density.
			return 100f / displayMetrics.densityDpi
		}
	}
}
