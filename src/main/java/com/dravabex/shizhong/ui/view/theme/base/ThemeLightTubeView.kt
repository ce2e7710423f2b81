/*
 * Renders a clock face whose hour, minute and second fields each show as two text digits and two
 * image digits, with two colons that blink in opposite phase. setTheme starts or replaces the
 * colon blink, loads a background image from the app's assets through Glide and applies a
 * background color. setTime writes the text digits on every call. The digit images are all set on
 * the first call only. After that, each image plays a ten-frame flip only when its field rolls
 * over. The running colon animation is kept in a field so that a new theme or detaching from the
 * window can cancel it.
 */
package com.dravabex.shizhong.ui.view.theme.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import app.ui.binding.ThemeLightTubeBinding
import app.listener.DigitFlipRunnable

/**
 * 灯管主题
 */
class ThemeLightTubeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseThemeView(context, attrs, defStyleAttr){

    companion object {
        /**
         * Zero, compared against minute, second and digit values in setTime to detect when a field
         * has rolled over.
         */
        const val DEFAULT_INDEX = 0x00
        private fun startColonBlink(view: ThemeLightTubeView) {
            // The first colon's alpha goes 1→0→1 while the second's goes 0→1→0, so one is lit as
            // the other fades; both repeat forever, reversing each pass.
            val alphaAnimator1 = ObjectAnimator.ofFloat(view.binding.tvColonFirst, "alpha", 1f, 0f, 1f)
            alphaAnimator1.interpolator = LinearInterpolator()
            alphaAnimator1.repeatCount = ObjectAnimator.INFINITE
            alphaAnimator1.repeatMode = ObjectAnimator.REVERSE

            val alphaAnimator2 = ObjectAnimator.ofFloat(view.binding.tvColonSecond, "alpha", 0f, 1f, 0f)
            alphaAnimator2.interpolator = LinearInterpolator()
            alphaAnimator2.repeatCount = ObjectAnimator.INFINITE
            alphaAnimator2.repeatMode = ObjectAnimator.REVERSE

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(alphaAnimator1, alphaAnimator2)
            animatorSet.duration = view.animationDuration // 动画时长
            // The blink from an earlier setTheme stops, so only one drives the colons.
            view.colonBlink?.cancel()
            view.colonBlink = animatorSet
            animatorSet.start()
        }
    }

    val binding = ThemeLightTubeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until the first setTime, which sets every digit image once and then sets this to
     * true; nothing shown resets it.
     */
    var digitsInitialized: Boolean? = null
    /**
     * The AnimatorSet currently driving the colons, kept so a later setTheme or
     * onDetachedFromWindow can cancel it.
     */
    private var colonBlink: AnimatorSet? = null

    /**
     * Length of one colon pass, so each colon fades out and back in over two seconds.
     */
    val animationDuration: Long = 2000L

    init {
        binding.tvHourDecade.setTypeface("theme_light_tube_font.ttf")
        binding.tvHourUnit.setTypeface("theme_light_tube_font.ttf")
        binding.tvMinuteDecade.setTypeface("theme_light_tube_font.ttf")
        binding.tvMinuteUnit.setTypeface("theme_light_tube_font.ttf")
        binding.tvSecondDecade.setTypeface("theme_light_tube_font.ttf")
        binding.tvSecondUnit.setTypeface("theme_light_tube_font.ttf")
        binding.tvColonFirst.setTypeface("theme_light_tube_font.ttf")
        binding.tvColonSecond.setTypeface("theme_light_tube_font.ttf")
        binding.tvColonFirst.setText("\u00b7")
        binding.tvColonSecond.alpha = 1f
        binding.tvColonSecond.setText("\u00b7")
        // The second colon starts hidden, matching the 0 alpha its animator starts from in
        // startColonBlink.
        binding.tvColonSecond.alpha = 0f
    }

    override fun setTheme(theme: ClockTheme, temperature: String?) {
        // Posting with a short delay starts the blink after the pending layout pass. Each call to
        // setTheme starts a fresh AnimatorSet in place of the last one.
        binding.tvColonFirst.postDelayed({ startColonBlink(this) }, 10)

        // 设置背景
        if(!theme.backgroundImage.isNullOrEmpty()){
            val url = "file:///android_asset/themes/theme_light_tube/${theme.backgroundImage}"
            val builder = Glide.with(this).load(url)
            // Glide loads the asset asynchronously, so the drawable reaches ivBg only when
            // onResourceReady fires, after setTheme has returned.
            builder.into(object: SimpleTarget<Drawable>() {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivBg.setImageDrawable(drawable)
                }
            })
        }

        // 设置背景色
        if(!theme.backgroundColor.isNullOrEmpty()){
            // Color.parseColor throws IllegalArgumentException for a string it does not recognize,
            // such as a hex value without its leading '#'.
            val backgroundColor = Color.parseColor(theme.backgroundColor)
            binding.rootLayout.setBackgroundColor(backgroundColor)
        }
    }

    override fun setTime(hourValue: Int, minuteValue: Int, secondValue: Int){
        // 初始化翻转数字表
        if(digitsInitialized == null){
            // Without this pass the images would stay blank until each field next rolled over, up
            // to an hour for the hour images.
            digitsInitialized = true
            val hourDecade = hourValue / 10
            val hourUnit = hourValue % 10
            val minuteDecade = minuteValue / 10
            val minuteUnit = minuteValue % 10
            val secondDecade = secondValue / 10
            val secondUnit = secondValue % 10
            setDigitImage(binding.ivHourDecade, hourDecade)
            setDigitImage(binding.ivHourUnit, hourUnit)
            setDigitImage(binding.ivMinuteDecade, minuteDecade)
            setDigitImage(binding.ivMinuteUnit, minuteUnit)
            setDigitImage(binding.ivSecondDecade, secondDecade)
            setDigitImage(binding.ivSecondUnit, secondUnit)
        }

        // A value under 10 gets a leading "0" (7 gives "0","7"). Otherwise the first two
        // characters of its decimal string are used (45 gives "4","5"), so this assumes values
        // below 100.
        hourValue.run {
            if (this < 10) {
                binding.tvHourDecade.setText("0")
                binding.tvHourUnit.setText("$this")
            } else {
                binding.tvHourDecade.setText("${toString()[0]}")
                binding.tvHourUnit.setText("${toString()[1]}")
            }
        }

        minuteValue.run {
            if (this < 10) {
                binding.tvMinuteDecade.setText("0")
                binding.tvMinuteUnit.setText("$this")
            } else {
                binding.tvMinuteDecade.setText("${toString()[0]}")
                binding.tvMinuteUnit.setText("${toString()[1]}")
            }
        }

        secondValue.run {
            if (this < 10) {
                binding.tvSecondDecade.setText("0")
                binding.tvSecondUnit.setText("$this")
            } else {
                binding.tvSecondDecade.setText("${toString()[0]}")
                binding.tvSecondUnit.setText("${toString()[1]}")
            }
        }

        // Hour images change only at the top of the hour; for example, 14:00:00 flips the tens
        // image to 1 and the units image to 4.
        if(minuteValue == DEFAULT_INDEX && secondValue == DEFAULT_INDEX){
            val hourDecade = hourValue / 10
            val hourUnit = hourValue % 10
            setDigitImage(binding.ivHourDecade, hourDecade)
            setDigitImage(binding.ivHourUnit, hourUnit)
        }

        // The minute's units image flips when the seconds hit 0, its tens image when the units
        // digit is 0 too.
        if(secondValue == DEFAULT_INDEX){
            // For example, at 12:30:00 minuteUnit is 0, so both minute images flip, to 3 and 0. At
            // 12:31:00 only the units image flips.
            val minuteDecade = minuteValue / 10
            val minuteUnit = minuteValue % 10
            if (minuteUnit == DEFAULT_INDEX) setDigitImage(binding.ivMinuteDecade, minuteDecade)
            setDigitImage(binding.ivMinuteUnit, minuteUnit)
        }

        // The second's units image flips on every call, its tens image when the units digit is 0.
        val secondDecade = secondValue / 10
        val secondUnit = secondValue % 10
        // At second 40 the units digit is 0, so the tens image flips to 4 as well; at second 41
        // only the units image flips.
        if (secondUnit == DEFAULT_INDEX) setDigitImage(binding.ivSecondDecade, secondDecade)
        setDigitImage(binding.ivSecondUnit, secondUnit)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinitely repeating colon animation once the view leaves the window.
        colonBlink?.cancel()
    }


    /**
     * 播放翻转动画，最后一帧停在目标数字
     */
    fun setDigitImage(imageView: ImageView, targetDigit: Int) {
        // One frame per entry of imageResources, so the flip passes through all ten images once.
        // Ten frames at 100 ms last 1000 ms, the same delay used when posting DigitFlipRunnable.
        val animCnt = 10

        // 创建动画
        val animation = AnimationDrawable()
        val imageResources = intArrayOf(
            R.drawable.clock_theme_light_tube_0_top,
            R.drawable.clock_theme_light_tube_10_top,
            R.drawable.clock_theme_light_tube_20_top,
            R.drawable.clock_theme_light_tube_30_top,
            R.drawable.clock_theme_light_tube_40_top,
            R.drawable.clock_theme_light_tube_50_top,
            R.drawable.clock_theme_light_tube_60_top,
            R.drawable.clock_theme_light_tube_70_top,
            R.drawable.clock_theme_light_tube_80_top,
            R.drawable.clock_theme_light_tube_90_top
        )
        for (i in 1 .. animCnt) {
            // Starting at i = 1 makes the last frame, at i = 10, land on targetDigit; for 3 the
            // indices run 4, 5, …, 9, 0, 1, 2, 3.
            val resourceId = imageResources[(i + targetDigit) % 10] // 获取对应数字的图片资源ID
            val frame = resources.getDrawable(resourceId, null)
            animation.addFrame(frame, 100) // 每帧持续时间为100毫秒
        }
        animation.isOneShot = true // 设置动画播放后不再重复

        imageView.setImageDrawable(animation)
        animation.start()

        // Posted after 1000 ms, when the one-shot animation has reached its final frame.
        imageView.postDelayed(DigitFlipRunnable(imageView, animation, this), 1000)
    }

}
