package app.clock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import app.support.FontCache

/**
 * Bitmaps of the glyphs that DigitalTextView2 strings together. A glyph is drawn once per font in
 * white (the view tints it) and kept in bitmapCache under font name + glyph text. The font is the
 * asset fonts/<name> (see FontCache); a name with no asset is taken as a system font family
 * ("monospace", "serif", ...), drawn bold.
 */
object GlyphCache {
    private const val GLYPH_TEXT_SIZE = 200f

    /**
     * The texts that can be drawn, longest first, since DigitalTextView2 takes the first key that
     * matches at each position: the AM/PM marks, then single letters, digits and signs.
     */
    val glyphMap: Map<String, String> = LinkedHashMap<String, String>().apply {
        for (mark in listOf("am", "pm")) put(mark, mark.uppercase())
        for (c in 'a'..'z') put(c.toString(), c.uppercaseChar().toString())
        for (c in '0'..'9') put(c.toString(), c.toString())
        for (sign in listOf(":", "-", ".", "/", "%", " ")) put(sign, sign)
    }

    val bitmapCache = HashMap<String, Bitmap>()

    private fun paint(typeface: String): Paint = Paint().apply {
        isAntiAlias = true
        color = 0xFFFFFFFF.toInt()
        textSize = GLYPH_TEXT_SIZE
        this.typeface = FontCache.loadTypeface(typeface) ?: Typeface.create(typeface, Typeface.BOLD)
    }

    /**
     * The glyph cut to its ink, or null for a text that has no entry or draws nothing (a space:
     * the view makes a blank of digit size for it).
     */
    fun loadGlyph(typeface: String, glyph: String): Bitmap? {
        val text = glyphMap[glyph] ?: return null
        val paint = paint(typeface)
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, -bounds.left.toFloat(), -bounds.top.toFloat(), paint)
        return bitmap
    }

    /**
     * A blank as wide as the widest digit and as tall as the digits of this font: digits, colons
     * and dashes are centred in it, so every digit takes the same room.
     */
    fun loadNumberHolder(typeface: String): Bitmap? {
        val key = "$typeface#numberHolder"
        bitmapCache[key]?.let { return it }
        val paint = paint(typeface)
        var width = 0
        var height = 0
        val bounds = Rect()
        for (c in '0'..'9') {
            paint.getTextBounds(c.toString(), 0, 1, bounds)
            width = maxOf(width, bounds.width())
            height = maxOf(height, bounds.height())
        }
        if (width <= 0 || height <= 0) {
            return null
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmapCache[key] = it }
    }
}
