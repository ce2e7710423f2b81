/*
 * Shows a duration as hours, minutes and seconds in three GlyphTextViews separated by two colon
 * views. The constructor sets all five views to one asset font, white text and placeholder text.
 * setText splits a count of seconds into its parts, shows or hides the hour group, and queues a
 * HourVisibilityTask on the seconds view. layoutDividers places both colons at a top margin taken
 * from a width. The constructor queues a DividerLayoutTask that receives this view.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravabex.shizhong.R
import listener.DividerLayoutTask
import listener.HourVisibilityTask

class ClockStopWatchView : FrameLayout {
    lateinit var hourText: GlyphTextView
    lateinit var minuteText: GlyphTextView
    lateinit var secondText: GlyphTextView

    lateinit var hourMinuteDivider: GlyphTextView
    lateinit var secondDivider: GlyphTextView

    var secondWidth = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.item_stopwatch_clock, this, true)
        hourText = findViewById(R.id.tv_hour)
        minuteText = findViewById(R.id.tv_minute)
        secondText = findViewById(R.id.tv_second)

        hourMinuteDivider = findViewById(R.id.tv_hour_minute_division)

        secondDivider = findViewById(R.id.tv_second_division)

        // The typeface is passed by asset file name, which GlyphTextView accepts directly.
        val typeface = "Liberator.ttf"
        hourText.setTypeface(typeface)
        minuteText.setTypeface(typeface)
        secondText.setTypeface(typeface)
        hourMinuteDivider.setTypeface(typeface)
        secondDivider.setTypeface(typeface)

        hourText.setTextColor(Color.parseColor("#FFFFFF"))
        minuteText.setTextColor(Color.parseColor("#FFFFFF"))
        secondText.setTextColor(Color.parseColor("#FFFFFF"))
        hourMinuteDivider.setTextColor(Color.parseColor("#FFFFFF"))
        secondDivider.setTextColor(Color.parseColor("#FFFFFF"))

        hourText.setText("00")
        minuteText.setText("00")
        secondText.setText("00")

        hourMinuteDivider.setText(":")
        secondDivider.setText(":")

        // post defers the task to the UI thread's message queue, so it runs after the constructor
        // has returned rather than during inflation.
        secondText.post(DividerLayoutTask(this))
    }

    fun layoutDividers(w: Int, h: Int) {
        val secondParam = secondDivider.layoutParams as ConstraintLayout.LayoutParams
        // Both colons get the same top margin, one third of w; for example, w = 240 gives 80 px.
        secondParam.topMargin = w / 3
        secondDivider.layoutParams = secondParam

        val hourMinuteParam = hourMinuteDivider.layoutParams as ConstraintLayout.LayoutParams
        hourMinuteParam.topMargin = w / 3
        hourMinuteDivider.layoutParams = hourMinuteParam

    }

    /**
     * Example: 3725 gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 125 % 60 = 5. Kotlin
     * integer division truncates toward zero, so -5 yields 0 h, 0 m and -5 s.
     */
    fun setText(totalSeconds: Int) {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - hours * 3600) / 60
        val seconds = ((totalSeconds - hours * 3600) % 60) // 计算剩余的秒数

        // Below one hour, the hour digits and their colon are set to GONE, so they take no space
        // in the layout.
        if (hours >= 1) {
            hourText.visibility = VISIBLE
            hourMinuteDivider.visibility = VISIBLE
        } else {
            hourText.visibility = GONE
            hourMinuteDivider.visibility = GONE
        }
        // The task gets the hours just computed and runs later on the UI thread, after the
        // visibility changes above have been applied.
        secondText.post(HourVisibilityTask(this, hours)) // 在视图的事件队列中执行

        // These pass plain numbers to GlyphTextView.setText(Int); how the digits are padded is
        // decided there.
        hourText.setText(hours)
        minuteText.setText(minutes)
        secondText.setText(seconds)
    }

    companion object {
        private val defaultValue = 0
    }
}
