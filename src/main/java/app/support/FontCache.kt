/*
 * Loads typefaces by file name from the fonts asset folder and caches each successful load, so
 * repeated names reuse one Typeface.
 */
package app.support

import android.graphics.Typeface
import com.dravabex.shizhong.base.BaseApplication

object FontCache {
    private var typefaceCache = HashMap<String, Typeface?>()

    fun loadTypeface(fontName: String): Typeface? {
        var typeface = typefaceCache[fontName]
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(BaseApplication.instance.assets, "fonts/${fontName}")
                typefaceCache[fontName] = typeface
            } catch (e: Exception) {
                // Failures return null and are not cached, so every later call for that name tries
                // the load again.
                return null
            }
        }
        return typeface
    }
}
