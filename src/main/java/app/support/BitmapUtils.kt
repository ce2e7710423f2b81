/*
 * Resizes bitmaps in two ways. scaleBitmap keeps the aspect ratio and fits the image inside a
 * target box. fitBitmap shrinks the image into the box minus a margin fraction and centres it on a
 * new ARGB_8888 bitmap of exactly the target size, leaving the border transparent. fitBitmap
 * recycles its input whenever scaling made a new bitmap, so callers must not touch the passed
 * bitmap afterwards.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

object BitmapUtils {
    /**
     * 按照最短边，缩放图片
     */
    fun scaleBitmap(targetWidth: Int, targetHeight: Int, srcBitmap: Bitmap): Bitmap {
        try {
            // Example: with a 300x300 target and a 600x400 source, the ratios are 0.5 and 0.75, so
            // the ratio is 0.5 and the result is 300x200.
            val widthRatio = targetWidth.toFloat() / srcBitmap.width
            val heightRatio = targetHeight.toFloat() / srcBitmap.height
            // 按照最短边适应比例
            val ratio = minOf(widthRatio, heightRatio)
            return Bitmap.createScaledBitmap(
                srcBitmap,
                (srcBitmap.width * ratio).toInt(),
                (srcBitmap.height * ratio).toInt(),
                true
            )
        } catch (e: Exception) {
            // Any exception falls back to a fixed 200x200 copy, which ignores the aspect ratio.
            return Bitmap.createScaledBitmap(srcBitmap, 200, 200, true)
        }
    }

    /**
     * Filtering and dithering smooth the scaled image when it is drawn onto the result canvas.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }

    fun fitBitmap(targetWidth: Int, targetHeight: Int, bitmap: Bitmap, scale: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        var zoomScale = 1F
        if (width >= height) {
            // Example: with a 1000x800 target and scale 0.1, the box is 900x720; an 1800x1200
            // bitmap gets min(0.5, 0.6) = 0.5, which gives 900x600.
            zoomScale = minOf((targetWidth - (targetWidth * scale).toInt()) / width.toFloat(), (targetHeight - (targetHeight * scale).toInt()) / height.toFloat())
        } else if (height > width) {
            zoomScale = minOf((targetWidth - (targetWidth * scale).toInt()) / width.toFloat(), (targetHeight - (targetHeight * scale).toInt()) / height.toFloat())
        }

        val tempWidth = (width * zoomScale).toInt()
        val tempHeight = (height * zoomScale).toInt()

        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, tempWidth, tempHeight, true)
        // createScaledBitmap can return the source itself, so recycling only a distinct source
        // keeps scaledBitmap drawable.
        if (scaledBitmap != bitmap) {
            bitmap.recycle()
        }

        // In the example above, left = (1000-900)/2 = 50 and top = (800-600)/2 = 100, which
        // centres the image.
        val backgroundLeft = ((targetWidth - tempWidth) / 2.0F)
        val backgroundTop = ((targetHeight - tempHeight) / 2.0F)

        // 创建一个空的Bitmap对象，用于包含合成图片
        val resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(scaledBitmap, backgroundLeft, backgroundTop, paint)
        return resultBitmap
    }
}
