/*
 * Shows a countdown as a single formatted string. The constructor loads a typeface through
 * FontCache from a path stored as a string resource, applies it to all six text views, and fills
 * them with "00" and ":" placeholders. It then queues a DigitalHideTask on the seconds view.
 * setText writes only totalText, choosing either an hours-minutes-seconds or a minutes-seconds
 * format string along with a matching text size. The separate hour, minute and second views keep
 * their placeholders here.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dravabex.shizhong.R
import app.support.FontCache
import task.DigitalHideTask

class CountDownTimeView : FrameLayout {

    lateinit var hourText: TextView
    lateinit var totalText: TextView
    lateinit var minuteText: TextView
    lateinit var secondText: TextView

    lateinit var hourMinuteDivider: TextView
    lateinit var secondDivider: TextView
    var secondWidth = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The font path comes from the font_name string resource, and the typeface is loaded once
        // before inflation and then shared by every text view.
        val typefaceFilePath = context.getString(R.string.font_name);
        val typeface = FontCache.loadTypeface(typefaceFilePath)
        LayoutInflater.from(context).inflate(R.layout.item_count_down_time_view, this, true)
        hourText = findViewById(R.id.tv_hour)
        totalText = findViewById(R.id.tv_total)
        minuteText = findViewById(R.id.tv_minute)
        secondText = findViewById(R.id.tv_second)

        hourMinuteDivider = findViewById(R.id.tv_hour_minute_division)

        secondDivider = findViewById(R.id.tv_second_division)

        hourText.typeface = typeface
        totalText.typeface = typeface
        minuteText.typeface = typeface
        secondText.typeface = typeface
        hourMinuteDivider.typeface = typeface
        secondDivider.typeface = typeface

        hourText.text = "00"
        totalText.text = "00"
        minuteText.text = "00"
        secondText.text = "00"

        hourMinuteDivider.text = ":"
        secondDivider.text = ":"

        // post queues the task on the UI thread, so it runs after construction has finished.
        secondText.post(DigitalHideTask(this)) // 在视图的事件队列中执行
    }

    /**
     * Example: 3725 gives 1, 2 and 5 and uses time_format_hhmmss; 125 gives 2 and 5 and uses
     * time_format_mmss.
     */
    fun setText(totalSeconds: Int) {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - hours * 3600) / 60
        val seconds = ((totalSeconds - hours * 3600) % 60)

        if (hours >= 1) {
            totalText.text = context.getString(R.string.time_format_hhmmss, hours, minutes, seconds)
            // The textSize setter takes scaled pixels, so the text is 70 sp when an hour field is
            // shown and 100 sp when it is not.
            totalText.textSize = 70F
        } else {
            totalText.text = context.getString(R.string.time_format_mmss, minutes, seconds)
            totalText.textSize = 100F
        }
    }

    companion object {
        private val defaultValue = 0
    }
}
