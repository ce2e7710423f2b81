/*
 * Builds an analog clock face by inflating analog_clock into itself, checking that all seven child
 * views exist and wrapping them in an AnalogClockBinding. Construction then fades the dial and
 * dial center in over one second and queues three tasks on the view at 1200, 1500 and 1800 ms,
 * after both fades are due to end. The angle and time fields are public state that callers write,
 * and the setters load skin images into the bound views through Glide.
 */
package com.dravabex.shizhong.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.AnalogClockBinding
import com.bumptech.glide.Glide
import com.dravabex.shizhong.R
import task.DigitalHideTask
import app.ui.widgets.AlphaFadeTask

class AnalogClockView : FrameLayout {
    var clockWidth = 0
    var clockHeight = 0
    // The hands' current angles (they only grow, see DialPlateTimeTask) and the hour and minute
    // they show.
    @JvmField
    var hourDegree = 0f
    @JvmField
    var minuteDegree = 0f
    @JvmField
    var secondDegree = 0f
    @JvmField
    var hour = 0
    @JvmField
    var minute = 0
    /**
     * Assigned only on the success path of the constructor; every other path ends in the throw
     * below, which is what lets this val have no initializer.
     */
    @JvmField
    val binding: AnalogClockBinding
    var paint: Paint

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        // Inflating with this as parent but attachToRoot false gives the root layout params from
        // this FrameLayout, so the layout's own size attributes hold once addView attaches it.
        val root: View =
            LayoutInflater.from(context).inflate(R.layout.analog_clock, this, false)
        addView(root)
        // 逐个查找子视图，缺少任何一个时抛出异常
        var missingId = R.id.hour_arc_view
        val hourArc = ViewBindings.findChildViewById<HourArcView>(root, R.id.hour_arc_view)
        if (hourArc != null) {
            missingId = R.id.iv_clock_hour
            val hourImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_clock_hour)
            if (hourImage != null) {
                missingId = R.id.iv_clock_minute
                val minuteImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_clock_minute)
                if (minuteImage != null) {
                    missingId = R.id.iv_clock_second
                    val secondImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_clock_second)
                    if (secondImage != null) {
                        missingId = R.id.iv_dial
                        val dialImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_dial)
                        if (dialImage != null) {
                            missingId = R.id.iv_dial_center
                            val dialCenterImage =
                                ViewBindings.findChildViewById<ImageView>(root, R.id.iv_dial_center)
                            if (dialCenterImage != null) {
                                missingId = R.id.minute_mark_view
                                val minuteMark =
                                    ViewBindings.findChildViewById<MinuteMarkView>(root, R.id.minute_mark_view)
                                if (minuteMark != null) {
                                    // The cast assumes the layout root is a ConstraintLayout;
                                    // another root type fails here with ClassCastException instead
                                    // of the NullPointerException below.
                                    binding = AnalogClockBinding(
                                        root as ConstraintLayout, hourArc, hourImage, minuteImage,
                                        secondImage, dialImage, dialCenterImage, minuteMark
                                    )
                                    this.paint = Paint()
                                    paint.setAntiAlias(true)
                                    paint.strokeWidth = 1f
                                    paint.color = Color.BLUE
                                    // Both fades go from transparent to opaque over 1000 ms, play
                                    // once and start together, so the dial and its center appear
                                    // in step.
                                    val dialFadeIn: ObjectAnimator =
                                        ObjectAnimator.ofFloat(this.binding.dialImage, "alpha", 0.0f, 1.0f)
                                    dialFadeIn.repeatCount = 0
                                    dialFadeIn.duration = 1000L
                                    dialFadeIn.start()
                                    val dialCenterFadeIn: ObjectAnimator =
                                        ObjectAnimator.ofFloat(this.binding.dialCenterImage, "alpha", 0.0f, 1.0f)
                                    dialCenterFadeIn.repeatCount = 0
                                    dialCenterFadeIn.duration = 1000L
                                    dialCenterFadeIn.start()
                                    // Delays are in milliseconds and 300 ms apart, so the tasks
                                    // run in the order shown: AlphaFadeTask with 0,
                                    // DigitalHideTask, then AlphaFadeTask with 1.
                                    postDelayed(AlphaFadeTask(this, 0), 1200L)
                                    postDelayed(DigitalHideTask(this), 1500L)
                                    postDelayed(AlphaFadeTask(this, 1), 1800L)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setDialCenterImage(dialCenterImage: String) {
        // Glide decodes the string source as a Bitmap and ties the request to this view's
        // lifecycle; a later call for the same ImageView replaces the earlier request. The other
        // image setters work the same way on their own views.
        Glide.with(this).asBitmap().load(dialCenterImage).into(this.binding.dialCenterImage)
    }

    fun setDialImage(dialImage: String) {
        Glide.with(this).asBitmap().load(dialImage).into(this.binding.dialImage)
    }

    fun setHourImage(hourImage: String) {
        Glide.with(this).asBitmap().load(hourImage).into(this.binding.hourImage)
    }

    fun setMinuteImage(minuteImage: String) {
        Glide.with(this).asBitmap().load(minuteImage).into(this.binding.minuteImage)
    }

    fun setSecondImage(secondImage: String) {
        Glide.with(this).asBitmap().load(secondImage).into(this.binding.secondImage)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
