/*
 * Digital clock face built from five GlyphTextViews for hour, minute, second and the two colons,
 * inflated directly into this view. setTime formats the hour from the current settings,
 * setAppSetting redraws the stored time under new settings, setSkin applies font, color and which
 * separators show, and applyStyle moves the colons vertically for the size and mode. A skin
 * applied after setSecondState overrides the visibility set there.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.skin.Skin
import config.ClockSettingsStore

class ClockDigitalView : BaseClockView {
	private val hourText: GlyphTextView
	private val minuteText: GlyphTextView
	private val secondText: GlyphTextView
	private val hourMinuteDivision: GlyphTextView
	private val secondDivision: GlyphTextView

	constructor(context: Context) : this(context, null)
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param attrs 属性
	 */
	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
		LayoutInflater.from(context).inflate(R.layout.clock_digital_layout, this, true)

		// Each id must exist in clock_digital_layout; a null lookup fails on assignment to these
		// non-null fields.
		this.hourText = findViewById(R.id.tv_hour)
		this.minuteText = findViewById(R.id.tv_minute)
		this.secondText = findViewById(R.id.tv_second)
		this.hourMinuteDivision = findViewById(R.id.tv_hour_minute_division)
		this.secondDivision = findViewById(R.id.tv_second_division)
	}

	/**
	 * 设置时间
	 * - 非24小时制时将下午时间换算为12小时制
	 *
	 * @param hour 小时
	 * @param minute 分钟
	 * @param second 秒
	 */
	override fun setTime(hour: Int, minute: Int, second: Int) {
		// Stores the raw values first, so setAppSetting can later reformat from the 24-hour hour
		// rather than an already reduced one.
		super.setTime(hour, minute, second)

		var hour = hour
		// Hours greater than 12 are reduced only when the 24-hour format is off; with no setting
		// yet the hour is shown as given. For example 15 becomes 3, and 0 becomes 12.
		val isAm: Boolean = hour < 12
		val setting: ClockSettingsStore? = this.getAppSetting()
		if (setting != null) {
			if (!setting.is24HourFormat() && (!isAm && hour > 12 || hour == 0)) {
				hour %= 12
				// Midnight (hour 0) is shown as 12.
				if (hour == 0) {
					hour = 12
				}
			}
		}

		// Hour 12 is never reduced, so noon shows as 12 in both formats.
		this.hourText.setText(hour)
		this.minuteText.setText(minute)
		this.secondText.setText(second)
	}

	/**
	 * 应用样式
	 * - 调整分隔符的上边距
	 * @param size 尺寸
	 * @param mode 模式
	 */
	override fun applyStyle(size: Int, mode: String?) {
		// These two modes put the colons flush at the top; every other mode, null included, pushes
		// them down by 3/7 of size with integer division, e.g. size 70 gives 30 and size 10 gives
		// 4.
		if ("show_time8" == mode || "show_time6" == mode) {
			val divisionLayoutParams: ConstraintLayout.LayoutParams =
				this.hourMinuteDivision.getLayoutParams() as ConstraintLayout.LayoutParams
			divisionLayoutParams.topMargin = 0
			this.hourMinuteDivision.setLayoutParams(divisionLayoutParams)

			val secondDivisionLayoutParams: ConstraintLayout.LayoutParams =
				this.secondDivision.getLayoutParams() as ConstraintLayout.LayoutParams
			secondDivisionLayoutParams.topMargin = 0
			this.secondDivision.setLayoutParams(secondDivisionLayoutParams)
		} else {
			val divisionLayoutParams: ConstraintLayout.LayoutParams =
				this.hourMinuteDivision.getLayoutParams() as ConstraintLayout.LayoutParams
			val topMargin: Int = size * 3 / 7
			divisionLayoutParams.topMargin = topMargin
			this.hourMinuteDivision.setLayoutParams(divisionLayoutParams)

			val secondDivisionLayoutParams: ConstraintLayout.LayoutParams =
				this.secondDivision.getLayoutParams() as ConstraintLayout.LayoutParams
			secondDivisionLayoutParams.topMargin = topMargin
			this.secondDivision.setLayoutParams(secondDivisionLayoutParams)
		}
	}

	/**
	 * 加载设置
	 *
	 * @param setting 设置
	 */
	override fun setAppSetting(setting: ClockSettingsStore) {
		super.setAppSetting(setting)

		// Redraws at once from the stored raw time so a change of hour format shows immediately.
		this.setTime(this.hour, this.minute, this.second)
	}

	/**
	 * 设置秒状态
	 *
	 * @param state 状态
	 */
	override fun setSecondState(state: Int) {
		super.setSecondState(state)

		// state is applied as a View visibility constant, so it should be VISIBLE, INVISIBLE or
		// GONE.
		this.secondText.visibility = state
		this.secondDivision.visibility = state
	}

	/**
	 * 设置皮肤
	 * - 读取字体与字体颜色
	 *
	 * @param skin 时间皮肤
	 */
	override fun setSkin(skin: Skin) {
		super.setSkin(skin)

		val fontFamily: String? = skin.fontFamily
		if (fontFamily != null) {
			hourText.setTypeface(fontFamily)
			minuteText.setTypeface(fontFamily)
			secondText.setTypeface(fontFamily)
			hourMinuteDivision.setTypeface(fontFamily)
			secondDivision.setTypeface(fontFamily)
		}

		// updateFontColor wins over fontColor; Color.parseColor throws IllegalArgumentException
		// for a string it cannot parse.
		var fontColor: String? = skin.updateFontColor
		if (fontColor == null) {
			fontColor = skin.fontColor
		}
		if (fontColor != null) {
			val color: Int = Color.parseColor(fontColor)
			hourText.setTextColor(color)
			minuteText.setTextColor(color)
			secondText.setTextColor(color)
			hourMinuteDivision.setTextColor(color)
			secondDivision.setTextColor(color)
		}

		// A null isShowSecond hides the seconds, the same as false.
		if (skin.isShowSecond == true) {
			secondText.visibility = VISIBLE
			secondDivision.visibility = VISIBLE
			secondDivision.setText(":")
		} else {
			secondText.visibility = GONE
			secondDivision.visibility = GONE
		}

		secondText.visibility = if (skin.isShowSecond == true) VISIBLE else GONE
		// The colon text is set only when shown; a null flag hides the colon.
		if (skin.isDigitalShowColon == true) {
			hourMinuteDivision.visibility = VISIBLE
			hourMinuteDivision.setText(":")
		} else {
			hourMinuteDivision.visibility = GONE
		}
	}
}
