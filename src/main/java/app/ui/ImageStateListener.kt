/*
 * Re-runs the owner's clampCenter after center or scale changes, but only when they come from a
 * fling or a double-tap zoom; changes from other origins are ignored.
 */
package app.ui

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ImageStateListener(private val owner: ImagePreviewDialogFragment) :
    SubsamplingScaleImageView.OnStateChangedListener {
    override fun onCenterChanged(center: PointF?, origin: Int) {
        if (origin == SubsamplingScaleImageView.ORIGIN_FLING || origin == SubsamplingScaleImageView.ORIGIN_DOUBLE_TAP_ZOOM) {
            with(owner) {
                clampCenter()
            }
        }
    }

    /**
     * A zoom also moves the visible area, so it needs the same check.
     */
    override fun onScaleChanged(newScale: Float, origin: Int) {
        if (origin == SubsamplingScaleImageView.ORIGIN_FLING || origin == SubsamplingScaleImageView.ORIGIN_DOUBLE_TAP_ZOOM) {
            with(owner) {
                clampCenter()
            }
        }
    }

}
