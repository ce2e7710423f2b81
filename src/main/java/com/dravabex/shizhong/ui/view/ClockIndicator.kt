package com.dravabex.shizhong.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Every callback is empty, so this indicator does nothing when the page scrolls or changes.
 */
class ClockIndicator : View, IPagerIndicator {
	/**
	 * 页面滚动时回调。
	 * @param position 位置。
	 * @param positionOffset 当前位置的偏移量。
	 * @param positionOffsetPixels 当前位置的偏移像素。
	 */
	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

	}

	/**
	 * 页面被选中时回调。
	 * @param position 位置。
	 */
	override fun onPageSelected(position: Int) {

	}

	/**
	 * 页面滚动状态改变时回调。
	 *
	 * @param state 状态。
	 */
	override fun onPageScrollStateChanged(state: Int) {

	}

	/**
	 * 接收指示器位置数据列表。
	 *
	 * @param list 位置数据列表。
	 */
	override fun onPositionDataProvided(list: List<PositionData>) {
	}

	/**
	 * 创建一个指示器视图。
	 *
	 * @param context      上下文。
	 * @param attrs        属性。
	 * @param defStyleAttr 默认的风格属性。
	 */
	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
		context, attrs, defStyleAttr
	)
}
