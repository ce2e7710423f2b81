/*
 * Draws a battery icon whose fill tracks batteryPower, read from XML and later from setPower.
 * Orientation 0 gives a horizontal body with the head on the right and a fill colored by charge
 * level; any other value gives a vertical body with the head on top and a fill rising from the
 * bottom. onMeasure records the size that onDraw scales every part from.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dravabex.shizhong.R

class BatteryView : View {
	private var width = 0f
	private var height = 0f
	private var batteryColor = 0
	private var orientation = 0
	private var batteryPower = 100

	private var lowColor = 0
	private var midColor = 0
	private var highColor = 0

	/**
	 * 构造方法
	 *
	 * @param context   上下文
	 * @param attrs 属性
	 * @param defStyleAttr 属性
	 */
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		val arr = context.obtainStyledAttributes(attrs, R.styleable.Battery)
		this.batteryColor = arr.getColor(R.styleable.Battery_batteryColor, Color.WHITE)
		this.orientation = arr.getInt(R.styleable.Battery_batteryOrientation, 0)
		this.batteryPower = arr.getInt(R.styleable.Battery_batteryPower, 100)
		// Not yet measured here, so both are 0 until onMeasure runs.
		this.width = this.measuredWidth.toFloat()
		this.height = this.measuredHeight.toFloat()
		this.lowColor = arr.getColor(R.styleable.Battery_batteryLowColor, Color.parseColor("#FF2E2E"))
		this.midColor = arr.getColor(R.styleable.Battery_batteryMidColor, Color.parseColor("#FFD64B"))
		this.highColor = arr.getColor(R.styleable.Battery_batteryHighColor, Color.WHITE)
		arr.getInt(R.styleable.Battery_batteryLowPower, 5)
		arr.recycle()
	}

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	fun getPower(): Int {
		return this.batteryPower
	}

	/**
	 * Changes the outline, head and above-30 fill color; low and mid colors keep their XML values.
	 */
	fun setColor(color: Int) {
		this.batteryColor = color
		this.highColor = color
		invalidate()
	}

	/**
	 * Negative input shows as full, e.g. -1 becomes 100.
	 */
	fun setPower(power: Int) {
		this.batteryPower = power
		if (power < 0) {
			this.batteryPower = 100
		}
		invalidate()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		if (this.orientation == 0) {
			val paint = Paint()
			paint.color = this.batteryColor
			paint.style = Paint.Style.STROKE
			// The stroke is centered on the outline, so insetting by half of it keeps the line
			// inside the view; at width 100 the body spans 2.5 to 87.5 and the head 90 to 100.
			val stroke = this.width / 20

			val inset = stroke / 2
			paint.strokeWidth = stroke
			val headWidth = 2 * stroke
			var rect = RectF(inset, inset, this.width - headWidth - inset, this.height - inset)
			canvas.drawRoundRect(rect, 5f, 5f, paint)
			paint.strokeWidth = 0f
			paint.style = Paint.Style.FILL
			// The fill grows with power inside the outline: at width 100 and 50 %, (100-10-10)*0.5 = 40 px.
			val powerWidth = (this.width - headWidth - 2 * stroke) * this.batteryPower / 100f
			rect = RectF(stroke, stroke, stroke + powerWidth, this.height - stroke)
			// 0 to 10 uses lowColor, 11 to 30 midColor, above 30 highColor; e.g. 25 draws in
			// midColor.
			if (this.batteryPower <= 10) {
				paint.color = this.lowColor
			}
			if (this.batteryPower > 10 && this.batteryPower <= 30) {
				paint.color = this.midColor
			}
			if (this.batteryPower > 30) {
				paint.color = this.highColor
			}
			canvas.drawRect(rect, paint)
			rect = RectF(this.width - headWidth, this.height * 0.3f, this.width, this.height * 0.7f)
			paint.color = this.batteryColor
			canvas.drawRect(rect, paint)
		} else {
			var rect: RectF
			val paint = Paint()
			paint.color = this.batteryColor
			paint.style = Paint.Style.STROKE
			val stroke = this.height / 20
			paint.strokeWidth = stroke
			// Head height is the stroke rounded to whole pixels; at height 100, stroke and top are
			// 5, so at 50 % the fill runs from 10 + 90 * 0.5 = 55 down to 95.
			val top = (stroke + 0.5f).toInt().toFloat()
			rect = RectF(
				stroke / 2, top + stroke / 2,
				this.width - stroke / 2, this.height - stroke / 2
			)
			canvas.drawRect(rect, paint)
			paint.strokeWidth = 0f
			rect = RectF(
				stroke, top + stroke + (this.height - top - stroke) * (100 - this.batteryPower) / 100f,
				this.width - stroke, this.height - stroke
			)
			// This fill keeps batteryColor; charge-level colors apply only in the horizontal
			// branch.
			paint.style = Paint.Style.FILL
			canvas.drawRect(rect, paint)
			rect = RectF(this.width / 4, 0f, this.width * 0.75f, top)
			canvas.drawRect(rect, paint)
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		this.width = this.measuredWidth.toFloat()
		this.height = this.measuredHeight.toFloat()
	}
}
