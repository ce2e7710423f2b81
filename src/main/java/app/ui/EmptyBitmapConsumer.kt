/*
 * Bitmap callback that ignores its argument, serving as a default consumer.
 */
package app.ui

import android.graphics.Bitmap

object EmptyBitmapConsumer : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
    }
}
