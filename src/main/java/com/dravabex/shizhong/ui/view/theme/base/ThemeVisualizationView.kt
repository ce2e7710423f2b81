/*
 * Builds a digital clock face on top of BaseThemeView by inflating its layout, wiring every child
 * into a ClockFaceBinding and styling the digit fields once at construction. setTheme later sizes
 * and positions each element by scaling the theme's design coordinates to the shorter screen side,
 * loads the background and reads the current battery charge. The other setters only push new
 * values into the bound views. They all share the binding, and applyLayout is the one routine that
 * converts design units to margins and sizes.
 */
package com.dravabex.shizhong.ui.view.theme.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.BatteryManager
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ui.binding.ClockFaceBinding

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.skin.Position
import com.dravabex.shizhong.ui.view.BatteryView
import task.DigitalHideTask

class ThemeVisualizationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseThemeView(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this binding is
     * complete before the init block below reads it.
     */
    @JvmField
    val binding: ClockFaceBinding  = run {
        // The layout is inflated with attachToRoot false and then added explicitly, so parentView
        // is the inflated root rather than this view.
        val parentView = LayoutInflater.from(context).inflate(R.layout.view_theme_visualization, this, false).also {
            this.addView(it)
        }
        // A missing id throws at construction with the resource name in the message, so a layout
        // that no longer matches the binding fails immediately.
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    parent.resources.getResourceName(id)
                )
            )
        // The same root is passed both as clockFaceRoot and as clockFaceRoot2, and the cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        ClockFaceBinding(
            /* clockFaceRoot = */ parentView as ConstraintLayout,
            /* batteryView = */ requireChild<BatteryView>(parentView, R.id.batteryView),
            /* container = */ requireChild(parentView, R.id.container),
            /* dbTextNumBg = */ requireChild(parentView, R.id.dbTextNumBg),
            /* clockFaceRoot2 = */ parentView,
            /* lottieAnimationView3 = */ requireChild(parentView, R.id.lottieAnimationView3),
            /* progressBar2 = */ requireChild(parentView, R.id.progressBar2),
            /* digitalText1 = */ requireChild(parentView, R.id.digitalText1),
            /* digitalText2 = */ requireChild(parentView, R.id.digitalText2),
            /* digitalText3 = */ requireChild(parentView, R.id.digitalText3),
            /* digitalText4 = */ requireChild(parentView, R.id.digitalText4),
            /* digitalText5 = */ requireChild(parentView, R.id.digitalText5),
            /* digitalText6 = */ requireChild(parentView, R.id.digitalText6),
            /* digitalText7 = */ requireChild(parentView,R. id.digitalText7),
            /* digitalText8 = */ requireChild(parentView, R.id.digitalText8),
            /* digitalText9 = */ requireChild(parentView, R.id.digitalText9),
            /* view6 = */ requireChild<View>(parentView, R.id.view6),
            /* view7 = */ requireChild(parentView, R.id.view7),
        )
    }

    init {
        // The container height is the shorter screen side and its width keeps an 812:375 ratio;
        // for a 1080-pixel short side, 1080 × 2.1653 = 2338.56 truncates to 2338.
        val layoutParams = binding.container.layoutParams
        layoutParams.height =
            ScreenUtils.getAppScreenHeight().coerceAtMost(ScreenUtils.getAppScreenWidth())
        layoutParams.width = (layoutParams.height * (812 / 375f)).toInt()
        // Assigning the params back is what makes the new size take effect.
        binding.container.layoutParams = layoutParams
        // The Lottie animation reads its JSON and its images from the app assets and starts
        // playing as soon as the view is built.
        binding.lottieAnimationView3.apply {
            imageAssetsFolder = "themes/theme_visualization/images"
            setAnimation("themes/theme_visualization/data.json")
            playAnimation()
        }
        binding.digitalText7.setTypeface("Digital-7Mono.ttf")
        binding.digitalText4.setTypeface("Digital-7Mono.ttf")
        binding.digitalText6.setTypeface("Digital-7Mono.ttf")
        binding.digitalText7.setTextColor(Color.parseColor("#FF7F00"))
        binding.digitalText4.setTextColor(Color.parseColor("#4DFFFF"))
        binding.digitalText6.setTextColor(Color.parseColor("#4DFFFF"))

        binding.digitalText8.setTypeface("Digital-7Mono.ttf")
        binding.digitalText8.setTextColor(Color.parseColor("#58FFFF"))
        binding.digitalText9.setTypeface("Digital-7Mono.ttf")
        binding.digitalText9.setTextColor(Color.parseColor("#FD8104"))
        binding.digitalText1.setTypeface("Digital-7Mono.ttf")
        binding.digitalText1.setTextColor(Color.parseColor("#FE8208"))
        binding.digitalText5.setTypeface("Digital-7Mono.ttf")
        binding.digitalText5.setTextColor(Color.parseColor("#4DFFFF"))
        val gradientDraw = GradientDrawable()
        gradientDraw.shape = GradientDrawable.OVAL //圆形
        gradientDraw.setColor(Color.parseColor("#BF275558"))
        binding.view6.background = gradientDraw
        binding.digitalText3.setTypeface("Digital-7Mono.ttf")
        binding.digitalText3.setTextColor(Color.parseColor("#001014"))
        // digitalText3 keeps the fixed label "db", while digitalText2 shows 0 until setDbValue
        // supplies a reading.
        binding.digitalText3.setText("db")
        binding.digitalText2.setTypeface("Digital-7Mono.ttf")
        binding.digitalText2.setTextColor(Color.parseColor("#001014"))

        binding.digitalText2.setText(0)
        binding.batteryView.setColor(Color.parseColor("#58FFFF"))
    }

    override fun setTheme(clockTheme: ClockTheme, temperature: String?) {
        // The scale is the shorter screen side divided by the design screen height; with a 1080
        // short side and a height of 750 it is 1.44. If designLayout or phoneScreen is null, the
        // divisor is 1 and design units are used as pixels.
        val scale = ScreenUtils.getAppScreenHeight()
            .coerceAtMost(ScreenUtils.getAppScreenWidth()).toFloat() / (clockTheme.designLayout?.phoneScreen?.height
            ?: 1f)
        // A null position leaves that view at its XML layout, because applyLayout returns early.
        applyLayout( binding.digitalText7,  clockTheme.designLayout?.second, scale)
        applyLayout(binding.digitalText6, clockTheme.designLayout?.minute, scale)
        applyLayout(binding.digitalText4, clockTheme.designLayout?.hour, scale)
        applyLayout( binding.digitalText8, clockTheme.designLayout?.temperature, scale)
        binding.digitalText8.setText( context.getString(R.string.sheshi,temperature))
        //加载主题背景
        if (!clockTheme.backgroundImage.isNullOrEmpty()) {
            // The image name is resolved against this theme's folder under the app assets.
            val bgUrl =
                "file:///android_asset/themes/theme_visualization/" + clockTheme.backgroundImage
            // Glide loads the image asynchronously, so the background changes only when
            // onResourceReady fires.
            Glide.with(this).load(bgUrl).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.clockFaceRoot2.background = resource
                }
            })
        }
        // The color is applied at once, so when a theme sets both values, the image that arrives
        // later replaces this color. Color.parseColor throws IllegalArgumentException on a
        // malformed string.
        if (!clockTheme.backgroundColor.isNullOrEmpty()) {
            binding.clockFaceRoot2.setBackgroundColor(Color.parseColor(clockTheme.backgroundColor))
        }
        applyLayout(binding.batteryView, clockTheme.designLayout?.battery, scale)
        applyLayout(binding.digitalText9, clockTheme.designLayout?.weekday, scale)
        applyLayout(binding.digitalText1, clockTheme.designLayout?.date, scale)
        applyLayout(binding.digitalText3, clockTheme.designLayout?.dbText, scale)
        applyLayout(binding.digitalText2, clockTheme.designLayout?.dbTextNum, scale)

        applyLayout(binding.dbTextNumBg, clockTheme.designLayout?.dbTextNumBg, scale)
        applyLayout(binding.progressBar2, clockTheme.designLayout?.dbView, scale)

        applyLayout(binding.view6, clockTheme.designLayout?.circle, scale)
        // Each setTheme call creates and starts another linear animator from 0 to 10 that lasts
        // ten seconds and repeats without end.
        val animator = ValueAnimator.ofFloat(0.0f, 10.0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 10 * 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            animation.animatedValue as Float
        })
        animator.start()
        // A DigitalHideTask built with this view is posted to run on this view's queue one second
        // later.
        this@ThemeVisualizationView.postDelayed(DigitalHideTask(this@ThemeVisualizationView), 1000)

        // From API 23 the class-based getSystemService lookup is used; older versions look the
        // service up by name and cast it.
        val batteryManager: BatteryManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getSystemService(BatteryManager::class.java)
        } else {
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        }
        // The capacity property is read once here as a percentage, and afterwards only
        // setBatteryLevel updates it.
        val batteryPct = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding.batteryView.setPower(batteryPct)
    }

    override fun setTime(hour: Int, minute: Int, second: Int) {
        binding.digitalText4.setText(hour)
        binding.digitalText6.setText( minute)
        binding.digitalText7.setText(second)
        // The separator is set again on every tick alongside the digits.
        binding.digitalText5.setText(":")
    }

    override fun setDate(date: String) {
        binding.digitalText1.setText(date)
    }

    override fun setWeekDay(weekDay: String) {
        binding.digitalText9.setText(weekDay)
    }

    override fun setDbValue(dbValue: Int) {
        var dbValue = dbValue
        // The value is clamped to 0..150 before display: -5 becomes 0, 200 becomes 150 and 80
        // stays 80.
        dbValue = if (dbValue < 0) 0 else dbValue
        dbValue = if (dbValue > 150) {
            150
        } else {
            dbValue
        }
        // The animated setProgress overload exists only from API 24, so older versions jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar2.setProgress(dbValue, true)
        } else {
            binding.progressBar2.setProgress(dbValue)
        }
        // The text shows the clamped value, so it always matches the bar.
        binding.digitalText2.setText( dbValue )
    }

    override fun setBatteryLevel(level: Int) {
        binding.batteryView.setPower(level)
    }

    override fun setTemperature(temperature: String) {
        binding.digitalText8.setText(context.getString(R.string.sheshi,temperature))
    }

    fun fadeIn(view: View) {
        // Alpha is set to 1 first because AlphaAnimation only changes how the view is drawn, and
        // the view must stay opaque after the single one-second run.
        view.alpha = 1f
        val animation = AlphaAnimation(0f, 1f)
        animation.repeatCount = 0
        animation.duration = 1000
        view.startAnimation(animation)
    }

    /**
     * Design coordinates are multiplied by the scale and truncated; with a scale of 1.44, left 100
     * becomes a 144-pixel marginStart and width 33 becomes 47. The cast throws if the view's
     * parent is not a ConstraintLayout.
     */
    fun applyLayout( view: View, position: Position?, scaleFactor: Float) {
        if (position == null) return
        with(view.layoutParams) {
            this as ConstraintLayout.LayoutParams
            this.marginStart = (position.left * scaleFactor).toInt()
            this.topMargin = (position.top * scaleFactor).toInt()
            this.width = (position.width * scaleFactor).toInt()
            this.height = (position.height * scaleFactor).toInt()
            // Reassigning layoutParams requests a new layout so the margins and size apply.
            view.layoutParams = this
        }
    }

    /**
     * Makes the view visible, grows it from zero to full size and then wobbles it 5% up and down
     * twice before it settles at 1. X and Y play together, with the keyframes spread evenly over
     * the given duration.
     */
    fun pulse(view: View, duration: Long) {
        view.visibility = View.VISIBLE
        val scaleX =
            ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f, 1.05f, 0.95f, 1.05f, 0.95f, 1f)
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f, 1.05f, 0.95f, 1.05f, 0.95f, 1f)
        val scaleSet = AnimatorSet()
        scaleSet.playTogether(scaleX, scaleY)
        scaleSet.duration = duration
        scaleSet.start()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
