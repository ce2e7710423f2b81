/*
 * Draws a digital clock face from a Skin: a background image with rounded corners under five text
 * views. setSkin loads the background through Glide, then applies typeface and color to all five
 * texts and forces the second and fifth to show colons. The two alpha setters fade the background
 * and the text separately.
 */
package com.dravabex.shizhong.ui.view.floatclock

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dravabex.shizhong.entity.skin.Skin
import app.ui.binding.DigitalDisplayBinding

class FloatDigitalClockView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0,
) : FrameLayout(context, attributeSet, style) {

    lateinit var digitalClockBinding: DigitalDisplayBinding

    var lastHour = -1
    var lastMinute = -1
    var lastSecond = -1

    init {
        digitalClockBinding = DigitalDisplayBinding.inflate(LayoutInflater.from(context), this, false)
        addView(digitalClockBinding.root)
    }

    fun setBackgroundAlpha(alpha: Float) {
        digitalClockBinding.imageView.alpha = alpha
    }

    fun setSkin(skin: Skin) {
        // updateClockBackground takes precedence over clockBackground. When both are null the
        // method returns here, so font, color and colon text are left unchanged too.
        val background = skin.updateClockBackground ?: skin.clockBackground ?: return
        when (background.type) {
            0 -> {
                // The color is wrapped in a ColorDrawable so Glide can apply the same center-crop
                // and 16px rounded corners it applies to a photo.
                Glide.with(this)
                    .load(ColorDrawable(Color.parseColor(background.color)))
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(digitalClockBinding.imageView)
            }
            2 -> {
                Glide.with(this)
                    .load(background.photoLocalUrl)
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(digitalClockBinding.imageView)
            }
            // Type 1 reads the base clockBackground color even when the update background was
            // chosen. Types other than 0, 1 and 2 load nothing and keep the previous image.
            1 -> {
                Glide.with(this)
                    .load(ColorDrawable(Color.parseColor(skin.clockBackground?.color)))
                    .transform(CenterCrop(), RoundedCorners(16))
                    .into(digitalClockBinding.imageView)
            }
        }

        // 数字时钟字体
        skin.fontFamily?.let {
            digitalClockBinding.digitalText1.setTypeface(it)
            digitalClockBinding.digitalText3.setTypeface(it)
            digitalClockBinding.digitalText4.setTypeface(it)
            digitalClockBinding.digitalText2.setTypeface(it)
            digitalClockBinding.digitalText5.setTypeface(it)
        }

        // 数字颜色
        val fontColor = skin.updateFontColor ?: skin.fontColor
        // updateFontColor overrides fontColor; with neither set, the texts keep their current
        // color.
        fontColor?.let {
            val color = Color.parseColor(it)
            digitalClockBinding.digitalText1.setTextColor(color)
            digitalClockBinding.digitalText3.setTextColor(color)
            digitalClockBinding.digitalText4.setTextColor(color)
            digitalClockBinding.digitalText2.setTextColor(color)
            digitalClockBinding.digitalText5.setTextColor(color)

        }
        // Written on each call, so the separators read as colons whatever text they held before.
        digitalClockBinding.digitalText2.setText(":")
        digitalClockBinding.digitalText5.setText(":")
    }

    /**
     * Touches only the texts; the background image has its own alpha through setBackgroundAlpha.
     */
    fun setTextAlpha(alpha: Float) {
        digitalClockBinding.digitalText1.alpha = alpha
        digitalClockBinding.digitalText3.alpha = alpha
        digitalClockBinding.digitalText4.alpha = alpha
        digitalClockBinding.digitalText2.alpha = alpha
        digitalClockBinding.digitalText5.alpha = alpha
    }
}
