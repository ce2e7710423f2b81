/*
 * Draws a round-capped arc that starts at twelve o'clock and sweeps clockwise by arcDegree,
 * coloured by a sweep gradient. The first setArcDegree call only starts a two-second 0-to-1
 * animator with an ArcUpdateListener built from the degree and this view, and it stores nothing.
 * Each later call rebuilds the gradient for the given degree, stores the degree and redraws.
 */
package com.dravabex.shizhong.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import widget.ArcUpdateListener

class HourArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Larger than half the 10 px stroke width, so the stroke stays inside the view bounds.
     */
    private val strokeInset = 12f

    /**
     * Cleared by the first setArcDegree call, so the animator is started only once per view.
     */
    private var animationPending = true

    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = 10f
        paint.color = Color.parseColor("#11C1F4");
    }

    companion object {
        const val zeroDegree = 0
    }

    private var arcDegree = 0f //本次绘制角度

    private val colorArray by lazy {
        intArrayOf(
            Color.parseColor("#11C1F4"),
            Color.parseColor("#40ADF4"),
            Color.parseColor("#A683F4"),
            Color.parseColor("#E669F4"),
            Color.parseColor("#FF5FF4"),
            Color.parseColor("#11C1F4")
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawArc(strokeInset, strokeInset, width.toFloat() - strokeInset, height.toFloat() - strokeInset, -90f, arcDegree, false, paint)
    }

    /**
     * 设置绘制角度并更新渐变
     * @param degree 绘制角度
     */
    fun setArcDegree(degree: Float) {
        if (animationPending) {
            animationPending = false
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 2000
            animator.addUpdateListener(ArcUpdateListener(degree, this))
            animator.start()
            return
        }
        // The five colour stops are spread over the drawn fraction of the circle, and the sixth
        // sits at 1. Example: 180 degrees gives 0, 0.125, 0.25, 0.375, 0.5, 1. The positions stay
        // in ascending order only while the degree is within 0 to 360.
        val p1 = 0.25f * (degree / 360f)
        val p2 = 0.5f * (degree / 360f)
        val p3 = 0.75f * (degree / 360f)
        val p4 = 1f * (degree / 360f)
        val positions = FloatArray(6)
        positions[0] = 0f
        positions[1] = p1
        positions[2] = p2
        positions[3] = p3
        positions[4] = p4
        positions[5] = 1f
        val sweepGradient = SweepGradient(width / 2f,  height / 2f, colorArray, positions)
        val matrix = Matrix()
        // SweepGradient starts at three o'clock, so rotating it by -90 around the centre lines its
        // start up with the arc's start angle of -90.
        matrix.setRotate(-90f, measuredWidth.toFloat() / 2, measuredHeight.toFloat() / 2)
        sweepGradient.setLocalMatrix(matrix)
        paint.shader = sweepGradient
        arcDegree = degree
        invalidate()
    }


}
