/*
 * Inflates dual_layout into itself, checks that its container and three image views exist and
 * wraps them in a DualLayoutBinding, otherwise throwing with the first missing view's resource
 * name.
 */
package com.dravabex.shizhong.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.DualLayoutBinding
import com.dravabex.shizhong.R

class CircleRotateView : FrameLayout {
    /**
     * Starts null; this class neither creates nor starts it, so callers must check it before use.
     */
    var animator: ObjectAnimator? = null

    val binding: DualLayoutBinding

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        // Inflating against this parent without attaching keeps the layout's own size attributes
        // once addView adds it.
        val root: View =
            LayoutInflater.from(context).inflate(R.layout.dual_layout, this, false)
        addView(root)
        // 逐个查找子视图，缺少任何一个时抛出异常
        var missingId = R.id.cons_container
        val circleLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.cons_container)
        if (circleLayout != null) {
            missingId = R.id.iv_place
            val centerImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_place)
            if (centerImage != null) {
                missingId = R.id.iv_white_noise
                val innerCircleImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_white_noise)
                if (innerCircleImage != null) {
                    missingId = R.id.iv_white_noise_play_point
                    val outerCircleImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_white_noise_play_point)
                    if (outerCircleImage != null) {
                        // Assumes the layout root is a ConstraintLayout; another root type fails
                        // here with ClassCastException.
                        binding = DualLayoutBinding(
                            root as ConstraintLayout, circleLayout, centerImage,
                            innerCircleImage, outerCircleImage
                        )
                        return
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
