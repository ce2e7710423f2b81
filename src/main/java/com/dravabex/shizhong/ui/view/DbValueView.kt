/*
 * Draws a vertical level meter: a faint background rectangle covering the whole view, and a bar
 * filled up from the bottom in proportion to a value clamped to 0..200. The bar color comes from
 * the dbBarColor styleable attribute. The size used for drawing is cached in onMeasure, and
 * setDbValue triggers a redraw.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dravabex.shizhong.R

class DbValueView : View {

    // 音量值
    private var dbValue = 200

    var viewWidth = 0f
    var viewHeight = 0f

    var barPaint = Paint()
    var backgroundPaint = Paint()
    var barColor = 0
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DbValue)
        barColor = typedArray.getColor(R.styleable.DbValue_dbBarColor, Color.parseColor(""))
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundPaint.color = Color.parseColor("")
        // An alpha of 30 out of 255 keeps the background faint behind the bar.
        backgroundPaint.alpha = 30
        backgroundPaint.style = Paint.Style.FILL //设置画笔的样式
        canvas.drawRect(0f, viewHeight, viewWidth, 0f, backgroundPaint)

        // For example, height 400 and dbValue 150 give top 100, so the bar covers the lower 300
        // px. A value of 200 fills the view, and 0 puts top at the bottom, drawing nothing.
        val top = viewHeight * (200 - dbValue) / 200f
        barPaint.color = barColor
        barPaint.style = Paint.Style.FILL //设置画笔的样式
        canvas.drawRect(0f, top, viewWidth, viewHeight, barPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured size is cached here because onDraw uses these fields, not width and height.
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Values outside 0..200 are clamped before the redraw; 250 becomes 200 and -5 becomes 0.
     */
    fun setDbValue(dbValue: Int) {
        this.dbValue = dbValue
        if (this.dbValue < 0) {
            this.dbValue = 0
        }
        if (this.dbValue > 200) {
            this.dbValue = 200
        }
        invalidate()
    }
}
