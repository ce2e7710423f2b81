/*
 * When scrolling settles, finds the page the snap helper snapped to and stores its adapter
 * position in the activity as currentPage and isCustomCountdown.
 */
package app.listener2

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dravabex.shizhong.ui.activity.StopWatchActivity

class StopWatchPageScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val activity: StopWatchActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acts only once scrolling is idle, so pages passed mid-fling are not recorded, and skips
        // an empty list.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
            val view = snapHelper.findSnapView(activity.layoutManager)
            // Null leaves the previous page in place.
            if (view != null) {
                val position = recyclerView.getChildAdapterPosition(view)
                activity.currentPage = position
                // Position 0 is the custom time page, in front of the scenes.
                activity.isCustomCountdown = (position == 0)
            }
        }
    }
}
