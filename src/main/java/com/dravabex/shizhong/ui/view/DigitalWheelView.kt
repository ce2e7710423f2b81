/*
 * Shows a list of strings as a vertical wheel on a ViewPager2, with a tip label, both in a
 * typeface loaded from the font name resource. The pager ignores direct touch. Instead, this
 * view's onTouchEvent feeds a GestureDetector whose scroll and fling callbacks move the pager
 * through fake drags, and an ACTION_UP that the detector does not consume ends any fake drag still
 * open. Callers fill the wheel with setWheelData, jump with setCurrentPosition and read the
 * current entry with getSelectedData.
 */
package com.dravabex.shizhong.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.clock.adapter.TypefaceTextAdapter
import app.support.FontCache
import app.ui.widgets.WheelPageTransformer
import com.dravabex.shizhong.R

class DigitalWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var viewPager: ViewPager2
    private lateinit var tipView: TextView
    private var adapter: TypefaceTextAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_digital_wheel_view, this, true)
        val typeFace = FontCache.loadTypeface(context.getString(R.string.font_name))
        viewPager = findViewById(R.id.view_pager)
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        tipView = findViewById(R.id.tv_tips)
        tipView.typeface = typeFace

        // When the typeface fails to load there is no adapter, so setWheelData does nothing and
        // getSelectedData returns null.
        adapter = typeFace?.let { TypefaceTextAdapter(it) }

        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 5
        // Touches reach this view's onTouchEvent instead of the pager's own drag handling.
        viewPager.isUserInputEnabled = false
        viewPager.setPageTransformer(WheelPageTransformer(this))
    }

    fun setWheelData(data: List<String>) {
        adapter?.setList(data)
    }

    fun setCurrentPosition(position: Int) {
        viewPager.setCurrentItem(position, false)
    }

    /**
     * Returns null for a missing or empty list and also when currentItem lies past the end, e.g.
     * three entries with currentItem 3.
     */
    fun getSelectedData(): String? {
        val source = adapter?.data ?: emptyList()
        if (source.isEmpty()) return null
        val position = viewPager.currentItem
        if (position < source.size) {
            return source[position]
        }
        return null
    }

    fun setTip(message: String?) {
        tipView.text = message
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isFinish = event.action == MotionEvent.ACTION_UP
        if (!gestureDetector.onTouchEvent(event)) {
            if (isFinish && viewPager.isFakeDragging) {
                viewPager.endFakeDrag()
            }
        }
        return true
    }

    /**
     * Initialised after the init block because of declaration order; it is first used by touch
     * events, which only arrive later.
     */
    private var gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            //松开后滚动速度，绝对值不超过800
            var velocity = velocityY / 10
            // Example: a velocityY of 12000 px/s gives 1200 and is clipped to 800, while -5000
            // gives -500 and passes unchanged. The fake drag is opened and closed in this one
            // step, so the pager settles from that single push.
            if (Math.abs(velocity) > 800f) {
                velocity = if (velocity > 0) 800f else -800f
            }
            viewPager.beginFakeDrag()
            viewPager.fakeDragBy(velocity)
            if (viewPager.isFakeDragging)
                viewPager.endFakeDrag()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null || e2 == null) {
                return false
            }
            viewPager.beginFakeDrag()
            // distanceY is the previous position minus the current one, so negating it moves the
            // page the same way as the finger.
            viewPager.fakeDragBy(-distanceY)
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    })

}
