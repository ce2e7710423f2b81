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

/**
 * animator is never set here, so it is null until a caller assigns one.
 */
class CircleRotateView : FrameLayout {
    var animator: ObjectAnimator? = null

    val binding: DualLayoutBinding

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        val inflate: View =
            LayoutInflater.from(context).inflate(R.layout.dual_layout, this, false)
        addView(inflate)
        // 逐个查找子视图，缺少任何一个时抛出异常
        var missingId = 2131296403
        val circleLayout = ViewBindings.findChildViewById<ConstraintLayout>(inflate, 2131296403)
        if (circleLayout != null) {
            missingId = 2131296623
            val centerImage = ViewBindings.findChildViewById<ImageView>(inflate, 2131296623)
            if (centerImage != null) {
                missingId = 2131296657
                val innerCircleImage = ViewBindings.findChildViewById<ImageView>(inflate, 2131296657)
                if (innerCircleImage != null) {
                    missingId = 2131296658
                    val outerCircleImage = ViewBindings.findChildViewById<ImageView>(inflate, 2131296658)
                    if (outerCircleImage != null) {
                        // Assigned only after all four lookups succeed; any failure reaches the
                        // throw below instead.
                        binding = DualLayoutBinding(
                            inflate as ConstraintLayout, circleLayout, centerImage,
                            innerCircleImage, outerCircleImage
                        )
                        return
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
