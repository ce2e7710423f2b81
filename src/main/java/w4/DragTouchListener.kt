package w4

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.dravabex.shizhong.service.FloatClockService

/**
 * Hands every touch on the floating clock to the service's gesture detector, which drags the
 * window, shows a hint on a tap and opens the app on a double tap.
 */
class DragTouchListener(
    private val service: FloatClockService,
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {
    /**
     * Taps are left to the gesture detector, so the view's performClick is never called from here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning the detector's result lets the view handle the touches that the detector
        // leaves.
        return gestureDetector.onTouchEvent(event)
    }
}
