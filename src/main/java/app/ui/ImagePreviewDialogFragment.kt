/*
 * Full-screen dialog that shows an optional bitmap in a zoomable, pannable view behind a clip
 * frame sized to 60% of the screen in each dimension. onCreateView builds the binding by hand and
 * wires the rotate, touch, state and cancel listeners. When a bitmap is present, it resizes the
 * frame and passes the bitmap to showBitmap, which sets a minimum scale at which the bitmap covers
 * the frame. clampCenter moves the center back when the frame would reach past a bitmap edge;
 * onTouchReleased and ImageStateListener trigger it. binding is lateinit, so these methods need
 * onCreateView to have run first.
 */
package app.ui

import app.base.BaseDialogFragment
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listener2.StopWatchTouchListener
import app.listener2.ViewClickHandler
import app.ui.binding.CropDialogBinding
import com.blankj.utilcode.util.ScreenUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dravabex.shizhong.R
import kotlin.math.max

class ImagePreviewDialogFragment(
    @JvmField var bitmap: Bitmap? = null,
    val cutCallback: (Bitmap) -> Unit = EmptyBitmapConsumer
) :
    BaseDialogFragment() {

    /**
     * Computed once, on first read, from the screen size at that moment; a 1080x1920 screen gives
     * 0.5625.
     */
    val aspectRatio by lazy(ScreenAspectRatio)

    object ScreenAspectRatio : () -> Float {
        override fun invoke(): Float = ScreenUtils.getScreenWidth().toFloat() /
                ScreenUtils.getScreenHeight().toFloat()
    }

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: CropDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.crop_dialog, null, false) as LinearLayout
        // Finds a direct child of the inflated layout, failing like generated view binding code
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val cancelButton = requireChild<ImageView>(R.id.cancelButton)
        val image =
            requireChild<SubsamplingScaleImageView>(R.id.image_marker)
        val imageView = requireChild<ImageView>(R.id.cutScaleView)
        val parentLayout = requireChild<ConstraintLayout>(R.id.parentLayout)
        val clipFrame = requireChild<RelativeLayout>(R.id.clip_frame)
        val leftRotate = requireChild<TextView>(R.id.left_rotate)
        val title = requireChild<TextView>(R.id.title)
        val rightRotate = requireChild<TextView>(R.id.r_label)
        binding = CropDialogBinding(
            view,
            cancelButton,
            image,
            imageView,
            parentLayout,
            clipFrame,
            leftRotate,
            title,
            rightRotate
        )

        // With the custom type, the library uses minScale, set in showBitmap, as the zoom-out
        // limit.
        binding.image.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        binding.image.maxScale = 5F
        // This limit lets the image be dragged until its edge reaches the view's center, so
        // clampCenter does the tighter clamping to the frame.
        binding.image.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER)
        binding.leftRotate.setOnClickListener(RotateClickListener(this,0))
        binding.image.setOnTouchListener(StopWatchTouchListener(this))
        binding.image.setOnStateChangedListener(ImageStateListener(this))

        binding.rightRotate.setOnClickListener(RotateClickListener(this,1))
        binding.cancelButton.setOnClickListener (ViewClickHandler(this))

        bitmap?.let {
            val maxWidth = ScreenUtils.getScreenWidth() * 0.6f
            val maxHeight = ScreenUtils.getScreenHeight() * 0.6f
            with(binding.clipFrame.layoutParams as ConstraintLayout.LayoutParams) {
                width = maxWidth.toInt()
                height = maxHeight.toInt()
            }
            // Assigning the same params object back requests a new layout, so the changed width
            // and height take effect.
            binding.clipFrame.layoutParams = binding.clipFrame.layoutParams
            showBitmap(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }


    /**
     * Keeps the clip frame inside the bitmap: in bitmap pixels, the center must stay at least half
     * a frame width from the left and right edges and half a frame height from the top and bottom.
     * Does nothing without a bitmap or while the view has no center yet.
     */
    fun clampCenter() {
        bitmap?.let { bitmap ->
            binding.image.center?.let { center ->
                val currentScale = binding.image.scale
                var needsUpdate = false

                // Example: a 648 px wide frame at scale 1.152 gives minX = 281.25, so a center at
                // x = 200 moves to 281.25.
                val minX: Float = binding.clipFrame.width * 0.5f / currentScale
                if (center.x * currentScale < minX * currentScale) {
                    center.x = minX
                    needsUpdate = true
                }

                val minY: Float = binding.clipFrame.height * 0.5f / currentScale
                if (center.y * currentScale < minY * currentScale) {
                    center.y = minY
                    needsUpdate = true
                }

                // For a 1000 px wide bitmap in that case, maxX = 718.75; for a positive scale the
                // condition reduces to center.x > maxX.
                val maxX: Float = bitmap.width - binding.clipFrame.width * 0.5f / currentScale
                if ((bitmap.width - center.x) * currentScale < (bitmap.width - maxX) * currentScale) {
                    center.x = maxX
                    needsUpdate = true
                }

                val maxY: Float = bitmap.height - binding.clipFrame.height * 0.5f / currentScale
                if ((bitmap.height - center.y) * currentScale < (bitmap.height - maxY) * currentScale) {
                    center.y = maxY
                    needsUpdate = true
                }

                // The animation runs only when a coordinate was clamped, lasts 100 ms and cannot
                // be interrupted by a new gesture.
                if (needsUpdate) {
                    binding.image.animateCenter(center)?.withDuration(100L)?.withEasing(
                        SubsamplingScaleImageView.EASE_OUT_QUAD
                    )?.withInterruptible(false)?.start()
                }
            }
        }
    }

    /**
     * A finger lifted after a drag may leave the frame past the image's edge; it is pulled back.
     */
    fun onTouchReleased() {
        clampCenter()
    }

    /**
     * Uses the larger of the two ratios so both scaled dimensions reach the frame's size. On a
     * 1080x1920 screen the frame is 648x1152, and a 1000x1000 bitmap gives r = max(0.648, 1.152) =
     * 1.152, shown as 1152x1152.
     */
    fun showBitmap(bitmap: Bitmap) {
        binding.image.setImage(ImageSource.bitmap(bitmap))
        val maxWidth = ScreenUtils.getScreenWidth() * 0.6f
        val maxHeight = ScreenUtils.getScreenHeight() * 0.6f
        val r = max(maxWidth / bitmap.width, maxHeight / bitmap.height)
        binding.image.minScale = r
        val center = PointF(bitmap.width / 2f, bitmap.height / 2f)
        binding.image.setScaleAndCenter(r, center)
    }
}
