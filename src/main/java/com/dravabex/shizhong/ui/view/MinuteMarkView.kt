/*
 * Draws 60 ticks around the view's centre, rotating the canvas 6° per tick; setArcDegree only
 * stores the angle and asks for a redraw, and onDraw picks each tick's paint from it.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 分钟刻度：表盘外圈 60 个刻度，已走过的分钟点亮
 *
 * setArcDegree takes the minute hand's angle from 12 o'clock (6° a minute); every mark up to that
 * angle is drawn lit, the rest dim.
 */
class MinuteMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val markLength = 14f

    private val litPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f
        color = Color.parseColor("#FF5FF4")
    }

    private val dimPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f
        color = Color.parseColor("#33FFFFFF")
    }

    private var arcDegree = 0f

    fun setArcDegree(degree: Float) {
        arcDegree = degree
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The radius is inset by the stroke width so the round caps stay inside the view; a
        // 200×100 view gives 50 - 4 = 46.
        val radius = minOf(cx, cy) - litPaint.strokeWidth
        for (i in 0 until 60) {
            val angle = i * 6f
            canvas.save()
            canvas.rotate(angle, cx, cy)
            // The comparison is inclusive: an angle of 0 still lights the 12 o'clock tick, and 90
            // lights ticks 0 to 15.
            canvas.drawLine(cx, cy - radius, cx, cy - radius + markLength, if (angle <= arcDegree) litPaint else dimPaint)
            canvas.restore()
        }
    }
}
