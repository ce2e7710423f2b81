/*
 * Builds a flip-style clock from six FlipLayout digits, a tens and a units digit for each of
 * hours, minutes and seconds, with a left and a right anchor ImageView beside each digit. The
 * constructor finds all of these views once. onSizeChanged gives every digit half the given width,
 * gives the minute and second tens digits a start margin equal to the given height, and then sizes
 * the anchors from the same width. setSkin sets the font, color and padding of all digits and
 * starts three Glide loads from the skin's asset folder. Each load's callback sets one flag
 * through setClockReady, and allClockReady becomes true only after all three images have been
 * delivered.
 */
package com.dravabex.shizhong.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.skin.Skin

class ClockPageTurningView : BaseClockView {

    lateinit var hourDecadeFlip: FlipLayout
    lateinit var hourUnitFlip: FlipLayout
    lateinit var minuteDecadeFlip: FlipLayout
    lateinit var minuteUnitFlip: FlipLayout
    lateinit var secondDecadeFlip: FlipLayout
    lateinit var secondUnitFlip: FlipLayout

    /**
     * Held as nullable, so setSecondState uses a safe call instead of assuming the container
     * exists.
     */
    var flipContainer: ConstraintLayout? = null

    /**
     * There are two anchor images per digit, twelve in total. All left anchors share the
     * pageTurnClockAnchoImage drawable and all right anchors share the pageTurnClockAnchoMoreImage
     * drawable, and setImageSize gives all twelve the same width.
     */
    lateinit var hourDecadeLeftAnchor: ImageView// 时间
    lateinit var hourDecadeRightAnchor: ImageView
    lateinit var hourUnitLeftAnchor: ImageView
    lateinit var hourUnitRightAnchor: ImageView

    lateinit var minuteDecadeLeftAnchor: ImageView// 分钟
    lateinit var minuteDecadeRightAnchor: ImageView

    lateinit var minuteUnitLeftAnchor: ImageView
    lateinit var minuteUnitRightAnchor: ImageView

    lateinit var secondDecadeLeftAnchor: ImageView// 秒
    lateinit var secondDecadeRightAnchor: ImageView

    lateinit var secondUnitLeftAnchor: ImageView
    lateinit var secondUnitRightAnchor: ImageView

    /**
     * There is one flag per Glide load in setSkin, each set by setClockReady. Nothing here clears
     * them, so once a flag is set it stays true across later setSkin calls.
     */
    var backgroundReady = false
    var leftAnchorsReady = false
    var rightAnchorsReady = false
    @JvmField
    var allClockReady = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates with attachToRoot true and binds every digit and anchor here, because
        // onSizeChanged and setSkin read these lateinit fields directly.
        LayoutInflater.from(context).inflate(R.layout.item_pageturn_clock, this, true)
        hourDecadeFlip = findViewById(R.id.flip_hour_decade)
        hourUnitFlip = findViewById(R.id.flip_hour_unit)
        minuteDecadeFlip = findViewById(R.id.flip_minute_decade)
        minuteUnitFlip = findViewById(R.id.flip_minute_unit)
        secondDecadeFlip = findViewById(R.id.flip_second_decade)
        secondUnitFlip = findViewById(R.id.flip_second_unit)
        flipContainer = findViewById(R.id.flipContainer)

        hourDecadeLeftAnchor = findViewById(R.id.iv_hour_decade_left_anchor)
        hourDecadeRightAnchor = findViewById(R.id.iv_hour_decade_right_anchor)
        hourUnitLeftAnchor = findViewById(R.id.iv_hour_unit_left_anchor)
        hourUnitRightAnchor = findViewById(R.id.iv_hour_unit_right_anchor)

        minuteDecadeLeftAnchor = findViewById(R.id.iv_minute_decade_left_anchor)
        minuteDecadeRightAnchor = findViewById(R.id.iv_minute_decade_right_anchor)

        minuteUnitLeftAnchor = findViewById(R.id.iv_minute_unit_left_anchor)
        minuteUnitRightAnchor = findViewById(R.id.iv_minute_unit_right_anchor)

        secondDecadeLeftAnchor = findViewById(R.id.iv_second_decade_left_anchor)
        secondDecadeRightAnchor = findViewById(R.id.iv_second_decade_right_anchor)

        secondUnitLeftAnchor = findViewById(R.id.iv_second_unit_left_anchor)
        secondUnitRightAnchor = findViewById(R.id.iv_second_unit_right_anchor)

    }

    /**
     * Every digit gets width w / 2, and the minute and second tens digits also get marginStart =
     * h. Example: w = 300 and h = 40 give 150 px per digit and a 40 px start margin on those two
     * digits.
     */
    override fun onSizeChanged(w: Int, h: Int) {
        val hourDecadeLayoutParams = hourDecadeFlip.layoutParams
        hourDecadeLayoutParams.width = w / 2
        // Assigning layoutParams back is what requests a new layout; changing the width field
        // alone does not.
        hourDecadeFlip.layoutParams = hourDecadeLayoutParams

        val hourUnitLayoutParams = hourUnitFlip.layoutParams
        hourUnitLayoutParams.width = w / 2
        hourUnitFlip.layoutParams = hourUnitLayoutParams

        // The cast is needed to reach marginStart. It throws ClassCastException if these params
        // are not ConstraintLayout.LayoutParams.
        val minuteDecadeLayoutParams =
            minuteDecadeFlip.layoutParams as ConstraintLayout.LayoutParams
        minuteDecadeLayoutParams.width = w / 2
        minuteDecadeLayoutParams.marginStart = h
        minuteDecadeFlip.layoutParams = minuteDecadeLayoutParams

        val minuteUnitLayoutParams = minuteUnitFlip.layoutParams
        minuteUnitLayoutParams.width = w / 2
        minuteUnitFlip.layoutParams = minuteUnitLayoutParams

        val secondDecadeLayoutParams =
            secondDecadeFlip.layoutParams as ConstraintLayout.LayoutParams
        secondDecadeLayoutParams.width = w / 2
        secondDecadeLayoutParams.marginStart = h
        secondDecadeFlip.layoutParams = secondDecadeLayoutParams

        val secondUnitLayoutParams = secondUnitFlip.layoutParams
        secondUnitLayoutParams.width = w / 2
        secondUnitFlip.layoutParams = secondUnitLayoutParams
        // Anchors are sized last from the same w, so their width follows the digit width.
        setImageSize(w)
    }

    /**
     * After the base class handles its own views, the same visibility is applied to the whole flip
     * container. If flipContainer is null, only the base behaviour runs.
     */
    override fun setSecondState(visibility: Int) {
        super.setSecondState(visibility)
        flipContainer?.let {
            it.visibility = visibility
        }
    }

    /**
     * CheckResult is suppressed because the values returned by Glide's into() are discarded.
     */
    @SuppressLint("CheckResult")
    override fun setSkin(skin: Skin) {
        super.setSkin(skin)

        // A null fontFamily leaves the previous text type on every digit.
        skin.fontFamily?.let {
            hourDecadeFlip.flipTextType = it
            hourUnitFlip.flipTextType = it
            minuteDecadeFlip.flipTextType = it
            minuteUnitFlip.flipTextType = it
            secondDecadeFlip.flipTextType = it
            secondUnitFlip.flipTextType = it
        }

        (skin.updateFontColor ?: skin.fontColor)?.let {
            // updateFontColor wins over fontColor when both are set, and if both are null the
            // colors stay unchanged. Color.parseColor throws IllegalArgumentException on any
            // string it cannot parse.
            Color.parseColor(it).apply {
                hourDecadeFlip.flipTextColor = this
                hourUnitFlip.flipTextColor = this
                minuteDecadeFlip.flipTextColor = this
                minuteUnitFlip.flipTextColor = this
                secondDecadeFlip.flipTextColor = this
                secondUnitFlip.flipTextColor = this
            }
        }

        // Padding is fixed at 20 dp for every skin and converted to pixels for the current screen
        // density.
        SizeUtils.dp2px(20f).apply {
            hourDecadeFlip.textPadding = this
            hourUnitFlip.textPadding = this
            minuteDecadeFlip.textPadding = this
            minuteUnitFlip.textPadding = this
            secondDecadeFlip.textPadding = this
            secondUnitFlip.textPadding = this
        }

        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.densityDpi
        // Only the five standard densities map to their own bucket. Any other densityDpi, such as
        // 420 or 560, falls to the else branch and uses drawable-xxxhdpi.
        val dpiCategory = when (density) {
            DisplayMetrics.DENSITY_MEDIUM -> "drawable-mdpi"
            DisplayMetrics.DENSITY_HIGH -> "drawable-hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "drawable-xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "drawable-xxhdpi"
            DisplayMetrics.DENSITY_XXXHIGH -> "drawable-xxxhdpi"
            else -> "drawable-xxxhdpi"
        }
        // Example: the skin name blue on an xhdpi screen gives the asset folder
        // skins/skin_blue/drawable-xhdpi/, and each image file name from the skin is appended to
        // it.
        val skinDir = "file:///android_asset/skins/skin_" + skin.name + "/" + "$dpiCategory/"

        // The three loads run independently and can finish in any order, which is why readiness is
        // tracked per load. A failed load never reaches onResourceReady, so its flag stays false.
        Glide.with(this)
            .load(skinDir + skin.pageTurnClockBackgroundImage)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The plain background color is cleared so only the loaded drawable shows
                    // behind the digit text. All six digits receive the same Drawable instance.
                    hourDecadeFlip.setBackgroundColor(Color.TRANSPARENT)
                    hourDecadeFlip.flipTextBackground = resource

                    hourUnitFlip.setBackgroundColor(Color.TRANSPARENT)
                    hourUnitFlip.flipTextBackground = resource

                    minuteDecadeFlip.setBackgroundColor(Color.TRANSPARENT)
                    minuteDecadeFlip.flipTextBackground = resource

                    minuteUnitFlip.setBackgroundColor(Color.TRANSPARENT)
                    minuteUnitFlip.flipTextBackground = resource

                    secondDecadeFlip.setBackgroundColor(Color.TRANSPARENT)
                    secondDecadeFlip.flipTextBackground = resource

                    secondUnitFlip.setBackgroundColor(Color.TRANSPARENT)
                    secondUnitFlip.flipTextBackground = resource
                    // Code 5 marks the digit background as delivered.
                    setClockReady(5)
                }
            })

        Glide.with(this)
            .load(skinDir + skin.pageTurnClockAnchoImage)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The left anchors get the plain anchor image; right anchors get the other one
                    // below.
                    hourDecadeLeftAnchor.background = resource
                    minuteDecadeLeftAnchor.background = resource
                    hourUnitLeftAnchor.background = resource
                    minuteUnitLeftAnchor.background = resource
                    secondDecadeLeftAnchor.background = resource
                    secondUnitLeftAnchor.background = resource

                    // Code 6 marks the left anchors as delivered.
                    setClockReady(6)
                }
            })


        Glide.with(this)
            .load(skinDir + skin.pageTurnClockAnchoMoreImage)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    hourDecadeRightAnchor.background = resource
                    hourUnitRightAnchor.background = resource
                    minuteDecadeRightAnchor.background = resource
                    minuteUnitRightAnchor.background = resource
                    secondDecadeRightAnchor.background = resource
                    secondUnitRightAnchor.background = resource
                    // Code 7 marks the right anchors as delivered.
                    setClockReady(7)
                }
            })
    }

    // 5: flip background, 6: left anchors, 7: right anchors
    private fun setClockReady(clockIndex: Int) {
        // Any code other than 5, 6 or 7 returns early and leaves allClockReady untouched. Example:
        // after 5 and 7 arrive allClockReady is false, and the later call with 6 makes it true.
        when (clockIndex) {
            5 -> backgroundReady = true
            6 -> leftAnchorsReady = true
            7 -> rightAnchorsReady = true
            else -> return
        }
        allClockReady = backgroundReady && leftAnchorsReady && rightAnchorsReady
    }

    private fun setImageSize(w: Int) {
        // Integer division happens before scaling. For w = 401, w / 2 is 200, and 200 * 0.073 =
        // 14.6 truncates to 14 px for every anchor.
        val anchorWidth = (w / 2 * 0.073).toInt()
        val hourDecadeLeftAnchorLayoutParams = hourDecadeLeftAnchor.layoutParams
        hourDecadeLeftAnchorLayoutParams.width = anchorWidth
        hourDecadeLeftAnchor.layoutParams = hourDecadeLeftAnchorLayoutParams

        val hourDecadeRightAnchorLayoutParams = hourDecadeRightAnchor.layoutParams
        hourDecadeRightAnchorLayoutParams.width = anchorWidth
        hourDecadeRightAnchor.layoutParams = hourDecadeRightAnchorLayoutParams

        val hourUnitLeftAnchorLayoutParams = hourUnitLeftAnchor.layoutParams
        hourUnitLeftAnchorLayoutParams.width = anchorWidth
        hourUnitLeftAnchor.layoutParams = hourUnitLeftAnchorLayoutParams

        val hourUnitRightAnchorLayoutParams = hourUnitRightAnchor.layoutParams
        hourUnitRightAnchorLayoutParams.width = anchorWidth
        hourUnitRightAnchor.layoutParams = hourUnitRightAnchorLayoutParams

        val minuteDecadeLeftAnchorLayoutParams = minuteDecadeLeftAnchor.layoutParams
        minuteDecadeLeftAnchorLayoutParams.width = anchorWidth
        minuteDecadeLeftAnchor.layoutParams = minuteDecadeLeftAnchorLayoutParams

        val minuteDecadeRightAnchorLayoutParams = minuteDecadeRightAnchor.layoutParams
        minuteDecadeRightAnchorLayoutParams.width = anchorWidth
        minuteDecadeRightAnchor.layoutParams = minuteDecadeRightAnchorLayoutParams

        val minuteUnitLeftAnchorLayoutParams = minuteUnitLeftAnchor.layoutParams
        minuteUnitLeftAnchorLayoutParams.width = anchorWidth
        minuteUnitLeftAnchor.layoutParams = minuteUnitLeftAnchorLayoutParams

        val minuteUnitRightAnchorLayoutParams = minuteUnitRightAnchor.layoutParams
        minuteUnitRightAnchorLayoutParams.width = anchorWidth
        minuteUnitRightAnchor.layoutParams = minuteUnitRightAnchorLayoutParams

        val secondDecadeLeftAnchorLayoutParams = secondDecadeLeftAnchor.layoutParams
        secondDecadeLeftAnchorLayoutParams.width = anchorWidth
        secondDecadeLeftAnchor.layoutParams = secondDecadeLeftAnchorLayoutParams

        val secondDecadeRightAnchorLayoutParams = secondDecadeRightAnchor.layoutParams
        secondDecadeRightAnchorLayoutParams.width = anchorWidth
        secondDecadeRightAnchor.layoutParams = secondDecadeRightAnchorLayoutParams

        val secondUnitLeftAnchorLayoutParams = secondUnitLeftAnchor.layoutParams
        secondUnitLeftAnchorLayoutParams.width = anchorWidth
        secondUnitLeftAnchor.layoutParams = secondUnitLeftAnchorLayoutParams

        val secondUnitRightAnchorLayoutParams = secondUnitRightAnchor.layoutParams
        secondUnitRightAnchorLayoutParams.width = anchorWidth
        secondUnitRightAnchor.layoutParams = secondUnitRightAnchorLayoutParams

    }
}
