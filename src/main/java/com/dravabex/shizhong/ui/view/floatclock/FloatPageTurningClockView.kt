/*
 * Draws a flip-style clock from a Skin: six flip layouts, each paired with two decoration views,
 * over a rounded background image. setSkin first picks and loads the background the same way the
 * digital view does. It then sets typeface, color and a 5dp padding on all six flips, and last
 * loads three images from the skin's asset folder for the screen density. Those three Glide loads
 * finish later, so flip backgrounds and decorations appear after setSkin has returned. The alpha
 * setters fade the background and the flips separately.
 */
package com.dravabex.shizhong.ui.view.floatclock

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravabex.shizhong.entity.ClockBackground
import com.dravabex.shizhong.entity.skin.Skin
import databinding.PageTurningClockBinding

class FloatPageTurningClockView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0,
) : FrameLayout(context, attributeSet, style) {

    var lastHourOnes = -1
    var lastHourTens = -1
    var lastMinuteOnes = -1
    var lastMinuteTens = -1
    var lastSecondOnes = -1
    var lastSecondTens = -1

    lateinit var pageTurningBinding: PageTurningClockBinding

    init {
        pageTurningBinding =
            PageTurningClockBinding.inflate(LayoutInflater.from(context), this, false)
        addView(pageTurningBinding.root)
    }

    fun setBackgroundAlpha(alpha: Float) {
        pageTurningBinding.imageView.alpha = alpha
    }

    fun setSkin(skin: Skin) {
        // Rounded 16px corners only, applied as a bitmap transform; unlike the digital view there
        // is no center crop.
        val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(16))
        var background : ClockBackground? = skin.updateClockBackground
        // Same precedence as the digital view: the update background first, then the base one.
        // With neither, the method returns before fonts, colors, padding or asset images are
        // touched.
        if (background == null) {
            background = skin.clockBackground
            if (background == null) {
                return
            }
        }
        when (background.type) {
            0 -> {
                Glide.with(this)
                    .load(ColorDrawable(Color.parseColor(background.color)))
                    .apply(options)
                    .into(pageTurningBinding.imageView)
            }
            2 -> {
                Glide.with(this)
                    .load(background.photoLocalUrl)
                    .apply(options)
                    .into(pageTurningBinding.imageView)
            }
            // Type 1 uses the base clockBackground color even if the update background was picked;
            // any other type loads no background.
            1 -> {
                Glide.with(this)
                    .load(ColorDrawable(Color.parseColor(skin.clockBackground?.color)))
                    .apply(options)
                    .into(pageTurningBinding.imageView)
            }
        }

        // 翻页时钟字体
        skin.fontFamily?.let {
            // The font applies to all six digits; with no fontFamily the flips keep their current
            // typeface.
            pageTurningBinding.flipLayout1.setFlipTextType(it)
            pageTurningBinding.flipLayout3.setFlipTextType(it)
            pageTurningBinding.flipLayout5.setFlipTextType(it)
            pageTurningBinding.flipLayout2.setFlipTextType(it)
            pageTurningBinding.flipLayout4.setFlipTextType(it)
            pageTurningBinding.flipLayout6.setFlipTextType(it)
        }

        // 数字颜色
        val fontColor = skin.updateFontColor ?: skin.fontColor
        // updateFontColor overrides fontColor; when both are null the flips keep their current
        // text color.
        fontColor?.let {
            val color = Color.parseColor(it)
            pageTurningBinding.flipLayout1.setFlipTextColor(color)
            pageTurningBinding.flipLayout3.setFlipTextColor(color)
            pageTurningBinding.flipLayout5.setFlipTextColor(color)
            pageTurningBinding.flipLayout2.setFlipTextColor(color)
            pageTurningBinding.flipLayout4.setFlipTextColor(color)
            pageTurningBinding.flipLayout6.setFlipTextColor(color)
        }

        // 翻页时钟文字边距
        val textPadding = SizeUtils.dp2px(5f)
        // SizeUtils.dp2px scales by screen density and rounds, so 5dp becomes about 15px at
        // density 3.0 and 10px at 2.0.
        pageTurningBinding.flipLayout1.setTextPadding(textPadding)
        pageTurningBinding.flipLayout3.setTextPadding(textPadding)
        pageTurningBinding.flipLayout5.setTextPadding(textPadding)
        pageTurningBinding.flipLayout2.setTextPadding(textPadding)
        pageTurningBinding.flipLayout4.setTextPadding(textPadding)
        pageTurningBinding.flipLayout6.setTextPadding(textPadding)

        // 翻页时钟背景
        val density = resources.displayMetrics.densityDpi
        // Only exact matches pick a folder: 160, 240, 320 and 480 dpi map to mdpi through xxhdpi.
        // Every other value, such as 420, 560 or 120, falls through to xxxhdpi.
        val densityName = when (density) {
            DisplayMetrics.DENSITY_MEDIUM -> "drawable-mdpi"
            DisplayMetrics.DENSITY_HIGH -> "drawable-hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "drawable-xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "drawable-xxhdpi"
            else -> "drawable-xxxhdpi"
        }
        // Assets are read from skins/skin_<name>/<density folder>/ in the app assets, for example
        // skins/skin_a/drawable-xhdpi/ for a skin named a at 320 dpi. The three image names below
        // are appended to this path.
        val baseUrl = "file:///android_asset/skins/skin_${skin.name}/$densityName/"
        // Only onResourceReady is overridden, so if an image fails to load the flips keep their
        // earlier backgrounds.
        Glide.with(this)
            .load(baseUrl + skin.pageTurnClockBackgroundImage)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Each flip layout's own background color is cleared to transparent before the
                    // loaded drawable is handed over as its flip background.
                    pageTurningBinding.flipLayout1.setBackgroundColor(Color.TRANSPARENT)
                    pageTurningBinding.flipLayout1.setFlipTextBackground(resource)
                    pageTurningBinding.flipLayout2.setBackgroundColor(Color.TRANSPARENT)
                    pageTurningBinding.flipLayout2.setFlipTextBackground(resource)
                    pageTurningBinding.flipLayout3.setBackgroundColor(Color.TRANSPARENT)
                    pageTurningBinding.flipLayout3.setFlipTextBackground(resource)
                    pageTurningBinding.flipLayout4.setBackgroundColor(Color.TRANSPARENT)
                    pageTurningBinding.flipLayout4.setFlipTextBackground(resource)
                    pageTurningBinding.flipLayout5.setBackgroundColor(Color.TRANSPARENT)
                    pageTurningBinding.flipLayout5.setFlipTextBackground(resource)
                    pageTurningBinding.flipLayout6.setBackgroundColor(Color.TRANSPARENT)
                    pageTurningBinding.flipLayout6.setFlipTextBackground(resource)
                }
            })
        // 每个翻页数字的第一张装饰图
        Glide.with(this)
            .load(baseUrl + skin.pageTurnClockAnchoImage)
            .into(object : SimpleTarget<Drawable>(){
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The single drawable object from this one load becomes the background of all
                    // six views.
                    pageTurningBinding.firstDecoration1.background = resource
                    pageTurningBinding.firstDecoration2.background = resource
                    pageTurningBinding.firstDecoration3.background = resource
                    pageTurningBinding.firstDecoration4.background = resource
                    pageTurningBinding.firstDecoration5.background = resource
                    pageTurningBinding.firstDecoration6.background = resource
                }
            })
        // 每个翻页数字的第二张装饰图
        Glide.with(this)
            .load(baseUrl + skin.pageTurnClockAnchoMoreImage)
            .into(object : SimpleTarget<Drawable>(){
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Mirrors the first decoration: this load's one drawable goes to all six
                    // second-decoration views.
                    pageTurningBinding.secondDecoration1.background = resource
                    pageTurningBinding.secondDecoration2.background = resource
                    pageTurningBinding.secondDecoration3.background = resource
                    pageTurningBinding.secondDecoration4.background = resource
                    pageTurningBinding.secondDecoration5.background = resource
                    pageTurningBinding.secondDecoration6.background = resource
                }
            })

    }

    /**
     * Only the six flip layouts are faded here; the background image uses setBackgroundAlpha.
     */
    fun setTextAlpha(alpha: Float) {
        pageTurningBinding.flipLayout1.alpha = alpha
        pageTurningBinding.flipLayout3.alpha = alpha
        pageTurningBinding.flipLayout5.alpha = alpha
        pageTurningBinding.flipLayout2.alpha = alpha
        pageTurningBinding.flipLayout4.alpha = alpha
        pageTurningBinding.flipLayout6.alpha = alpha
    }
}
