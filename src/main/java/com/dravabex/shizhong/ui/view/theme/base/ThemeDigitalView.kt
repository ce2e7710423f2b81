/*
 * Renders a digital clock theme from a bound grid layout of images and text views. The constructor
 * loads the background, frame and point images with Glide, sets fonts and a single text color, and
 * schedules a DigitalHideTask half a second later. Each setTime call shows the frame image and
 * hides it 500 ms later, so calls arriving once a second make it blink. Date, weekday and
 * temperature go straight to their text views.
 */
package com.dravabex.shizhong.ui.view.theme.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import app.ui.binding.DigitalGridBinding
import task.DigitalHideTask

/**
 * 描述：数字时钟主题
 */
class ThemeDigitalView : BaseThemeView {
    lateinit var binding : DigitalGridBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflated with attachToRoot false and added by hand, so the binding is built from the
        // layout's own root.
        val view = LayoutInflater.from(context).inflate(R.layout.theme_digital, this, false)
        addView(view)
        binding = DigitalGridBinding.bind(view)
        binding.run {
            // 加载背景图片等图片
            Glide.with(imageView1).asBitmap().load("file:///android_asset/themes/theme_digital/images/bg.png").into(imageView1)
            Glide.with(imageView2).asBitmap().load("file:///android_asset/themes/theme_digital/images/clock_frame.png").into(imageView2)
            Glide.with(imageView3).asBitmap().load("file:///android_asset/themes/theme_digital/images/point.png").into(imageView3)
            // Hour and minute use one bundled font and the other three fields another, both
            // referenced by asset file name.
            tvHour.setTypeface("theme_digital_font.ttf")
            tvMinute.setTypeface("theme_digital_font.ttf")
            tvTemperature.setTypeface("Digital-7Mono.ttf")
            tvWeek.setTypeface("Digital-7Mono.ttf")
            tvDate.setTypeface("Digital-7Mono.ttf")
            // All five text fields share the same color value.
            tvHour.setTextColor(Color.parseColor("#3F4045"))
            tvMinute.setTextColor(Color.parseColor("#3F4045"))
            tvTemperature.setTextColor(Color.parseColor("#3F4045"))
            tvWeek.setTextColor(Color.parseColor("#3F4045"))
            tvDate.setTextColor(Color.parseColor("#3F4045"))
            // The DigitalHideTask is scheduled 500 ms after construction.
            this@ThemeDigitalView.postDelayed(DigitalHideTask(this@ThemeDigitalView), 500L)
        }
    }

    override fun setTheme(theme: ClockTheme, temperature: String?) {
        binding.tvTemperature.setText(context.getString(R.string.unit_celsius, temperature))
        val assetName = theme.backgroundImage
        // A non-empty image name under this theme's asset folder takes priority; otherwise a
        // non-empty backgroundColor is parsed and applied to the layout.
        if (assetName != null && assetName.isNotEmpty()) {
            val url = "file:///android_asset/themes/theme_digital/$assetName"
            Glide.with(this@ThemeDigitalView)
                .load(url)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.layout.setBackground(resource)
                    }
                })
        } else {
            val color = theme.backgroundColor
            if (color != null && color.isNotEmpty()) {
                binding.layout.setBackgroundColor(Color.parseColor(color))
            }
        }
    }

    override fun setTime(hour: Int, minute: Int, second: Int) {
        // Shown on every call and hidden by the runnable posted below, so the image is visible for
        // the first 500 ms of each update.
        binding.imageView2.setVisibility(View.VISIBLE)
        binding.run {
            // In 12-hour mode the hour arrives already converted by ThemeManageView, so 15 is
            // shown as 3.
            tvHour.setText(hour)
            tvMinute.setText(minute)
        }
        // 半秒后再隐藏，形成闪烁
        this@ThemeDigitalView.postDelayed({ binding.imageView2.setVisibility(View.GONE) }, 500L)
    }

    override fun setDate(date: String) {
        binding.tvDate.setText(date)
    }

    override fun setTemperature(temperature: String) {
        binding.tvTemperature.setText(context.getString(R.string.unit_celsius, temperature))
    }

    override fun setWeekDay(weekDay: String) {
        binding.tvWeek.setText(weekDay)
    }

}
