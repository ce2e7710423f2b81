/*
 * Wraps one inflated clock layout that holds a digital clock view and a page-turning clock view.
 * Every alpha and skin setting is forwarded to both children, so whichever child is shown is
 * already styled. setSkin also decides which of the two is visible from the skin type.
 */
package com.dravabex.shizhong.ui.view.floatclock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dravabex.shizhong.entity.skin.Skin
import app.ui.binding.FloatClockBinding

class BaseFloatClockView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attributeSet, style) {

    lateinit var clockBinding: FloatClockBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the root is attached exactly
        // once.
        clockBinding = FloatClockBinding.inflate(LayoutInflater.from(context), this, false)
        addView(clockBinding.root)
    }

    fun setBackgroundAlpha(alpha: Float) {
        clockBinding.digitalClockView.setBackgroundAlpha(alpha)
        clockBinding.pageTurningClockView.setBackgroundAlpha(alpha)
    }

    fun setSkin(skin: Skin) {
        clockBinding.digitalClockView.setSkin(skin)
        clockBinding.pageTurningClockView.setSkin(skin)
        // 0：数字时钟，2：翻页时钟
        if (skin.type == 0) {
            clockBinding.digitalClockView.visibility = VISIBLE
            clockBinding.pageTurningClockView.visibility = GONE
        } else if (skin.type == 2) {
            clockBinding.digitalClockView.visibility = GONE
            clockBinding.pageTurningClockView.visibility = VISIBLE
        }
    }

    fun setTextAlpha(alpha: Float) {
        clockBinding.digitalClockView.setTextAlpha(alpha)
        clockBinding.pageTurningClockView.setTextAlpha(alpha)
    }
}
