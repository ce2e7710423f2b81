package com.dravabex.shizhong.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The countdown scene list. While a wheel on the custom time page is being turned, scrolling is
 * switched off (setCanScroll(false)), so the finger moves the wheel and not the list.
 */
class StopWatchRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // While scrolling is off, the list neither takes the gesture from its children nor
        // consumes it, so events go to the touched child.
        return canScroll && super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false here also lets the event pass back to the parent.
        return canScroll && super.onTouchEvent(e)
    }
}
