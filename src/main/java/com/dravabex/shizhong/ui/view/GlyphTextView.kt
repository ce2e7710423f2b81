/*
 * Renders text from bitmap glyph images instead of a font. The text is split into keys of
 * GlyphCache.glyphMap, and each piece is loaded as a bitmap for the current typeface and cached in
 * GlyphCache.bitmapCache under typeface plus glyph. Digits, colon, dash and space are fitted to
 * the typeface's number-holder size. The pieces are scaled against the tallest glyph, joined left
 * to right with padding between them, then scaled to the padded view area. The result is drawn
 * according to gravity, with the text color applied as a color filter. All of this runs on every
 * onDraw; nothing is drawn before setTypeface is called or when no glyph matches.
 */
package com.dravabex.shizhong.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.SizeUtils

import java.util.Locale

import app.support.BitmapUtils

import app.clock.GlyphCache

class GlyphTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A string key that prefixes every cache key and is passed to the GlyphCache loaders; while it
     * is null, nothing is drawn.
     */
    private var typeface: String? = null

    @ColorInt
    private var textColor: Int = 0
    private var text: String = ""
    private val paint: Paint = Paint()
    private var textPadding: Int = 0
    private var gravity = Gravity.CENTER

    init {
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
    }
    fun getText() = text

    /**
     * Text is lowercased with the default locale, and empty input becomes "". An unchanged result
     * skips the redraw.
     */
    fun setText(text: String) {
        val newText = if (TextUtils.isEmpty(text)) {
            ""
        } else {
            text.lowercase(Locale.getDefault())
        }
        if (this.text == newText) {
            return
        }
        this.text = newText
        invalidate()
    }

    /**
     * Values 0..9 get one leading zero, so 5 becomes "05"; larger values are used as they are.
     */
    fun setText(second: Int) {
        if (second < 10) {
            setText("0$second")
        } else {
            setText("$second")
        }
    }

    /**
     * Pads to three characters for 0..99: 7 becomes "007", 42 becomes "042" and 123 stays "123".
     */
    fun setMillisecondText(millisecond: Int) {
        if (millisecond < 10) {
            setText("00$millisecond")
        } else if (10 <= millisecond && millisecond <= 99) {
            setText("0$millisecond")
        } else {
            setText("$millisecond")
        }
    }

    fun setGravity(gravity: Int) {
        if (this.gravity == gravity) {
            return
        }
        this.gravity = gravity
        invalidate()
    }

    fun setTextColor(@ColorInt color: Int) {
        if (textColor == color) {
            return
        }
        this.textColor = color
        // SRC_ATOP recolors only the opaque pixels of the final bitmap and keeps their alpha. With
        // the default color 0, no filter is set and the glyphs keep their own colors.
        this.paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        invalidate()
    }

    fun setTextPadding(padding: Int) {
        // Negative or unchanged padding is ignored.
        if (padding < 0 || textPadding == padding) {
            return
        }
        textPadding = padding
        invalidate()
    }

    fun setTypeface(typeface: String) {
        this.typeface = typeface
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The draw area shrinks by the padding on each side; for example, a width of 300 with
        // padding 10 leaves 280.
        val drawWidth = width - textPadding * 2
        val drawHeight = height - textPadding * 2

        val bitmap : Bitmap? = typeface?.let { typeface ->
            //生成拼接后的结果
            val glyphBitmaps = text.run {
                val result = mutableListOf<String>()
                if (TextUtils.isEmpty(this)) {
                    return@run result
                }
                var pos = 0
                val keys = GlyphCache.glyphMap.keys
                // At each position, the first key in glyphMap's iteration order that matches is
                // taken, so with overlapping keys that order decides the split. A character that
                // matches no key is skipped. With keys "1", "2" and ":", the text "1:2x" yields
                // "1", ":", "2".
                while (pos < length) {
                    var isAdded = false
                    for (ligature in keys) {
                        if (isAdded) {
                            break
                        }
                        if (startsWith(ligature, pos)) {
                            result.add(ligature)
                            pos += ligature.length
                            isAdded = true
                        }
                    }
                    if (!isAdded) {
                        pos += 1
                    }
                }
                result
            }.let {
                if (it.size == 0) {
                    mutableListOf<Bitmap>()
                } else {
                    val result = mutableListOf<Bitmap>()

                    for (glyph in it) {
                        val key = typeface + glyph
                        // On a cache miss, the glyph is loaded and, for the special glyphs, fitted
                        // to the number-holder size. If the number holder cannot be loaded, the
                        // glyph is left out. A null result is not cached, so the load is tried
                        // again on the next draw.
                        val bitmap : Bitmap? = GlyphCache.bitmapCache[key] ?: run {
                            var newBitmap = GlyphCache.loadGlyph(typeface, glyph)
                            //数字
                            if (TextUtils.isDigitsOnly(glyph)) {
                                val numberHolderBitmap = GlyphCache.loadNumberHolder(typeface) ?: return@run null
                                newBitmap = newBitmap?.let {
                                    BitmapUtils.fitBitmap(
                                        numberHolderBitmap.width,
                                        numberHolderBitmap.height,
                                        it,
                                        scale = 0f
                                    )
                                }
                            } else if (":" == glyph) { //冒号
                                val numberHolderBitmap = GlyphCache.loadNumberHolder(typeface) ?: return@run null
                                newBitmap = newBitmap?.let {
                                    BitmapUtils.fitBitmap(
                                        numberHolderBitmap.width,
                                        numberHolderBitmap.height,
                                        it,
                                        scale = 0.45f
                                    )
                                }
                            } else if ("-" == glyph) { //破折号
                                val numberHolderBitmap = GlyphCache.loadNumberHolder(typeface) ?: return@run null
                                newBitmap = newBitmap?.let {
                                    BitmapUtils.fitBitmap(
                                        numberHolderBitmap.width,
                                        numberHolderBitmap.height,
                                        it,
                                        scale = 0f
                                    )
                                }
                            } else if (" " == glyph) { //空
                                // A space becomes a transparent bitmap of the number-holder size,
                                // so it takes a digit's width; any loaded glyph for it is
                                // discarded.
                                val numberHolderBitmap = GlyphCache.loadNumberHolder(typeface) ?: return@run null
                                newBitmap = Bitmap.createBitmap(
                                    numberHolderBitmap.width,
                                    numberHolderBitmap.height,
                                    Bitmap.Config.ARGB_8888
                                )
                            }
                            newBitmap?.apply {
                                GlyphCache.bitmapCache[key] = this
                            }
                        }
                        if (bitmap != null) {
                            result.add(bitmap)
                        }
                    }
                    result
                }
            }
            //如果结果是个空白的字符串文件不显示
            if (glyphBitmaps.size == 0) {
                return@let null
            }

            // The gap between neighbouring glyphs is 2dp for theme_pixel_second_font and 12dp for
            // every other typeface.
            val horizontalPadding = if (typeface == "theme_pixel_second_font") {
                SizeUtils.dp2px(2f)
            } else {
                SizeUtils.dp2px(12f)
            }
            //获取最大高度
            val maxHeight = run {
                var result = 0
                for (glyphBitmap in glyphBitmaps) {
                    result = maxOf(result, glyphBitmap.height)
                }
                result
            }

            //组合生成最终序列
            val scaledBitmaps = glyphBitmaps.map {
                BitmapUtils.scaleBitmap(Int.MAX_VALUE, maxHeight, it)
            }

            //merge bitmap
            val targetWidth = run {
                // The width is the sum of the glyph widths plus one gap between each pair of
                // neighbours. For example, glyphs 40, 40 and 20 wide with a 12 px gap give 40 + 12
                // + 40 + 12 + 20 = 124. The height is that of the tallest glyph.
                var mergeWidth = 0
                var mergeHeight = 0
                for ((index, bitmap) in scaledBitmaps.withIndex()) {
                    mergeWidth += bitmap.width + (if (index != scaledBitmaps.size - 1) horizontalPadding else 0)
                    mergeHeight = maxOf(mergeHeight, bitmap.height)
                }
                mergeWidth
            }
            val targetHeight = run {
                var mergeWidth = 0
                var mergeHeight = 0
                for ((index, bitmap) in scaledBitmaps.withIndex()) {
                    mergeWidth += bitmap.width + (if (index != scaledBitmaps.size - 1) horizontalPadding else 0)
                    mergeHeight = maxOf(mergeHeight, bitmap.height)
                }
                mergeHeight
            }

            // The merged bitmap starts transparent. Glyphs are drawn top-aligned at y 0 with a
            // plain Paint, so the tint is applied only when the result is drawn to the view.
            val mergeBitmap =
                Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mergeBitmap)
            var left = 0f
            for ((index, bitmap) in scaledBitmaps.withIndex()) {
                canvas.drawBitmap(bitmap, left, 0f, Paint())
                left += bitmap.width + (if (index != scaledBitmaps.size - 1) horizontalPadding else 0)
            }


            //缩小放大合并后的结果
            BitmapUtils.scaleBitmap(drawWidth, drawHeight, mergeBitmap)
        }

        //绘制
        var drawBitmap = bitmap ?: return
        // Offsets start at 0. LEFT and START only center vertically, and CENTER centers both ways.
        // For example, LEFT with height 100, padding 10 and a bitmap 50 high gives drawTop (80 -
        // 50) / 2 + 10 = 25. Any other gravity draws at the top-left corner, ignoring the padding.
        var drawLeft: Float = 0f
        var drawTop: Float = 0f
        when (gravity) {
            Gravity.LEFT -> {
                drawTop = (drawHeight - drawBitmap.height) / 2f + textPadding
            }

            Gravity.CENTER -> {
                drawLeft = (drawWidth - drawBitmap.width) / 2f + textPadding
                drawTop = (drawHeight - drawBitmap.height) / 2f + textPadding
            }

            Gravity.START -> {
                drawTop = (drawHeight - drawBitmap.height) / 2f + textPadding
            }
        }
        // paint carries the color filter from setTextColor, so the tint is applied here.
        canvas.drawBitmap(drawBitmap, drawLeft, drawTop, paint)
    }
}
