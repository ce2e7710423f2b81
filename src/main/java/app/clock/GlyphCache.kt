package app.clock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import app.support.FontCache

/**
 * Bitmaps of the glyphs that GlyphTextView strings together. A glyph is drawn once per font in
 * white (the view tints it) and kept in bitmapCache under font name + glyph text. The font is the
 * asset fonts/<name> (see FontCache); a name with no asset is taken as a system font family
 * ("monospace", "serif", ...), drawn bold.
 */
object GlyphCache {
    private const val GLYPH_TEXT_SIZE = 200f

    /**
     * The texts that can be drawn, longest first, since GlyphTextView takes the first key that
     * matches at each position: the pixel theme's selected weekdays ("s_mon" draws MON cut out of
     * a box), the AM/PM marks, then single letters, digits and signs.
     */
    val glyphMap: Map<String, String> = LinkedHashMap<String, String>().apply {
        // LinkedHashMap keeps this insertion order, which the first-match lookup relies on; with a
        // HashMap "s" could be tried before "s_mon".
        for (day in OptionLists.weekdays) put(day.selectedText, day.text.uppercase())
        for (mark in listOf("am", "pm")) put(mark, mark.uppercase())
        for (c in 'a'..'z') put(c.toString(), c.uppercaseChar().toString())
        for (c in '0'..'9') put(c.toString(), c.toString())
        for (sign in listOf(":", "-", ".", "/", "%", " ")) put(sign, sign)
    }

    /**
     * In this object only loadNumberHolder fills it; loadGlyph draws anew on every call.
     */
    val bitmapCache = HashMap<String, Bitmap>()

    /**
     * A new Paint per call, so the CLEAR mode set for a boxed glyph never reaches a later draw.
     */
    private fun paint(typeface: String): Paint = Paint().apply {
        isAntiAlias = true
        // White so the view's tint can give the glyph any colour.
        color = 0xFFFFFFFF.toInt()
        textSize = GLYPH_TEXT_SIZE
        this.typeface = FontCache.loadTypeface(typeface) ?: Typeface.create(typeface, Typeface.BOLD)
    }

    /**
     * The glyph cut to its ink, or null for a text that has no entry or draws nothing (a space:
     * the view makes a blank of digit size for it).
     */
    fun loadGlyph(typeface: String, glyph: String): Bitmap? {
        // Looked up by key, drawn with its value: "a" draws "A".
        val text = glyphMap[glyph] ?: return null
        val paint = paint(typeface)
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // A space has empty bounds and ends here with null.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return null
        }
        val boxed = glyph.startsWith("s_")
        // e.g. a boxed glyph 80 px tall gets a 20 px border on every side, so the bitmap is 120 px
        // tall.
        val margin = if (boxed) bounds.height() / 4 else 0
        val bitmap = Bitmap.createBitmap(bounds.width() + margin * 2, bounds.height() + margin * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (boxed) {
            // White box first, then CLEAR erases where the text goes, leaving letters transparent
            // inside the box.
            canvas.drawColor(Color.WHITE)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // Shifts by the bounds so the ink starts at the margin; bounds.top is negative, e.g. -140
        // puts the baseline at margin + 140.
        canvas.drawText(text, margin - bounds.left.toFloat(), margin - bounds.top.toFloat(), paint)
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
        // Width and height are the largest over all ten digits and may come from different digits.
        for (c in '0'..'9') {
            paint.getTextBounds(c.toString(), 0, 1, bounds)
            width = maxOf(width, bounds.width())
            height = maxOf(height, bounds.height())
        }
        // A null result is not cached, so such a font is measured again on every call.
        if (width <= 0 || height <= 0) {
            return null
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmapCache[key] = it }
    }
}
