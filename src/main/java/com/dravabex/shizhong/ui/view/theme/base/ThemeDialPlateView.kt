/*
 * Renders an analog clock theme with date, year, temperature and weekday labels. The constructor
 * inflates the layout, loads the dial, hand and center images from app assets and fades in the
 * text labels; setTheme then applies the background and the temperature. Time updates become a
 * 12-hour value that is posted as a DialPlateTimeTask, while date, temperature and weekday go
 * straight to their text views.
 */
package com.dravabex.shizhong.ui.view.theme.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import app.theme.animation.DialPlateTimeTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.instacart.library.truetime.TrueTime
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import app.ui.binding.ThemeDialPlateBinding
import java.util.Calendar

/**
 * 描述：表盘时钟主题
 */
class ThemeDialPlateView : BaseThemeView {
    lateinit var binding: ThemeDialPlateBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflated with attachToRoot false and added by hand, so bind receives the layout's own
        // root view rather than this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.theme_dial_plate, this, false)
        addView(view)
        binding = ThemeDialPlateBinding.bind(view)
        binding.run {
            analogClockView.setDialImage("file:///android_asset/themes/theme_dial_plate/images/bg.png")
            analogClockView.setHourImage("file:///android_asset/themes/theme_dial_plate/images/hour.png")
            analogClockView.setMinuteImage("file:///android_asset/themes/theme_dial_plate/images/minute.png")
            analogClockView.setSecondImage("file:///android_asset/themes/theme_dial_plate/images/second.png")
            analogClockView.setDialCenterImage("file:///android_asset/themes/theme_dial_plate/images/point.png")
            // Alpha is set to fully opaque first because an AlphaAnimation does not keep its end
            // value, so the labels stay visible after the fade.
            dateView.setAlpha(1.0f)
            dotView.setAlpha(1.0f)
            yearView.setAlpha(1.0f)
            temperatureView.setAlpha(1.0f)
            dotView2.setAlpha(1.0f)
            weekDayView.setAlpha(1.0f)
            // A single animation object drives all six labels, fading them from 0 to 1 together
            // over 1000 ms, run once.
            val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation.repeatCount = 0
            alphaAnimation.duration = 1000
            dateView.startAnimation(alphaAnimation)
            dotView.startAnimation(alphaAnimation)
            yearView.startAnimation(alphaAnimation)
            temperatureView.startAnimation(alphaAnimation)
            dotView2.startAnimation(alphaAnimation)
            weekDayView.startAnimation(alphaAnimation)
        }
    }

    override fun setTheme(theme: ClockTheme, temperature: String?) {
        binding.temperatureView.text = context.getString(R.string.unit_celsius, temperature)
        val assetName = theme.backgroundImage
        // A non-empty background image name under this theme's asset folder takes priority over
        // the color; a null or empty name falls through to backgroundColor.
        if (assetName != null && assetName.isNotEmpty()) {
            val url = "file:///android_asset/themes/theme_dial_plate/$assetName"
            Glide.with(this@ThemeDialPlateView)
                .load(url)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.background.setBackground(resource)
                    }
                })
        } else {
            val color = theme.backgroundColor
            if (color != null && color.isNotEmpty()) {
                // Color.parseColor throws IllegalArgumentException for a color string it does not
                // recognize.
                binding.background.setBackgroundColor(Color.parseColor(color))
            }
        }
    }

    override fun setTime(hour: Int, minute: Int, second: Int) {
        // Maps the hour onto the dial face: 15 gives 3, and both 0 and 12 give 0.
        val hour12 = hour % 12
        // Posted to the view's message queue, so the hands update on the UI thread after this call
        // returns.
        this@ThemeDialPlateView.post(DialPlateTimeTask(this, hour12, minute, second))
    }

    override fun setDate(date: String) {
        var date = date
        date = date.replace("-", "/")
        binding.dateView.text = date
        val calendar = Calendar.getInstance()
        // The year comes from TrueTime once it is initialized and from the device clock otherwise;
        // the date string itself is not parsed for it.
        if (TrueTime.isInitialized()) {
            calendar.time = TrueTime.now()
        } else {
            calendar.timeInMillis = System.currentTimeMillis()
        }
        binding.yearView.text = calendar[Calendar.YEAR].toString()
    }

    override fun setTemperature(temperature: String) {
        binding.temperatureView.text = context.getString(R.string.unit_celsius, temperature)
    }

    override fun setWeekDay(weekDay: String) {
        binding.weekDayView.text = weekDay
    }

}
