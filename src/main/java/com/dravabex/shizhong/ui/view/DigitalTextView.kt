/*
 * Draws a short text, usually a two-digit number, centered in the view at the largest integer text
 * size that fits the width and the height minus 60dp. The fitting size is searched for once and
 * cached in a TextMetrics object. setTypeface, a change of text length, empty text and every
 * layout pass set needsMeasure, so the next onDraw searches again. Nothing is drawn while the
 * typeface is null or the color is 0.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.SizeUtils

import java.util.Locale

import kotlin.math.abs

import metric.TextMetrics

/**
 * need setText and setTypeface
 */
class DigitalTextView : View {

    private var typeface: Typeface? = Typeface.DEFAULT

    @ColorInt
    private var textColor: Int = Color.parseColor("#FFFFFF")
    private var text: CharSequence = "00"
    /**
     * The last number passed to setText(Int); it is used to skip redundant redraws.
     */
    private var textValue = 0

    // 开始字号
    private val startTextSize = 10

    // 字号变化幅度
    private val textSizeStep = 1

    /**
     * Set to true whenever the cached size in textMetric may no longer fit; onDraw clears it after
     * the search.
     */
    private var needsMeasure: Boolean = true

    private var textPaint: Paint = Paint()
    private val textMetric = TextMetrics()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun getTextColor() = textColor

    /**
     * Values outside 0..99 become 0, and the result is formatted as two digits, so 7 becomes "07"
     * and 120 becomes "00".
     */
    fun setText(value: Int) {
        val newValue = if (value < 0 || 99 < value) {
            0
        } else {
            value
        }
        if (textValue == newValue) {
            return
        } else {
            textValue = newValue
        }
        this.text = String.format(Locale.ENGLISH, "%02d", textValue)
        invalidate()
    }

    fun setTypeface(typeface: Typeface?) {
        needsMeasure = true
        this.typeface = typeface
        invalidate()
    }

    fun setText(text: String) {
        if (this.text == text) {
            return
        }
        // A number set next is drawn again.
        textValue = -1
        if (TextUtils.isEmpty(text)) {
            this.text = "00"
            needsMeasure = true
        } else {
            // Only a change of length re-runs the size search; text of equal length reuses the
            // cached size.
            if (this.text.length != text.length) {
                needsMeasure = true
            }
            this.text = text
        }
        invalidate()
    }

    fun setTextColor(@ColorInt textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (typeface == null) {
            return
        }
        if (textColor == 0) {
            return
        }

        textPaint.typeface = typeface
        textPaint.color = textColor
        textPaint.style = Paint.Style.FILL //设置画笔的样式
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.isAntiAlias = true

        val width = width
        // The text is fitted into the height minus 60dp, not the full view height.
        val height = height - SizeUtils.dp2px(60f)
        if (needsMeasure) {
            var textSize = startTextSize
            var textWidth = 0f
            var textHeight = 0f
            // Starts at size 10 and grows by 1 while both the ascent and the width fit, recording
            // the last size that fit. For example, if 48 fits and 49 is too wide, 48 is kept.
            while (true) {
                textPaint.textSize = textSize.toFloat()
                textHeight = abs(textPaint.fontMetrics.ascent)
                textWidth = textPaint.measureText(text, 0, text.length)
                if (textHeight <= height && textWidth <= width) {
                    textMetric.textSize = textSize
                    textMetric.textWidth = textWidth
                    textMetric.textHeight = textHeight
                } else {
                    break
                }
                textSize += textSizeStep
            }
            // If even size 10 does not fit, the loop breaks at once, and size 10 is stored anyway
            // with its measurements.
            if (textSize == startTextSize) {
                textMetric.textSize = textSize
                textMetric.textWidth = textWidth
                textMetric.textHeight = textHeight
            }
            needsMeasure = false
        }

        val textSize = textMetric.textSize
        val textWidth = textMetric.textWidth
        val textHeight = textMetric.textHeight

        //设置字体大小
        textPaint.textSize = textSize.toFloat()

        val canvasHeight = height
        // The baseline is placed so the ascent is centered vertically in the reduced height. For
        // example, height 300 and textHeight 100 give space 100, so the baseline is at 200.
        val space = (canvasHeight - textHeight) / 2
        canvas.drawText(
            text,
            0,
            text.length,
            (width - textWidth) / 2,
            canvasHeight - space,
            textPaint
        )
    }

    /**
     * Any layout pass marks the size for a new search, so a resized view refits its text on the
     * next draw.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        needsMeasure = true
    }

    /**
     * onDraw sets the typeface, color, style, alignment, antialiasing and size on this paint each
     * time, so those settings on a supplied paint are replaced.
     */
    fun setTextPaint(textPaint: Paint) {
        this.textPaint = textPaint
    }

    fun getTextPaint() = textPaint

    fun getTextMetric() = textMetric
}
