package app.support

import android.graphics.Typeface
import com.dravabex.shizhong.base.BaseApplication

object FontCache {
    private var typefaceCache = HashMap<String, Typeface?>()

    fun loadTypeface(fontName: String): Typeface? {
        var typeface = typefaceCache[fontName]
        if (typeface == null) {
            try {
                val fontAssetName = fontName
                typeface = Typeface.createFromAsset(BaseApplication.instance.assets, "fonts/${fontAssetName}")
                typefaceCache[fontName] = typeface
            } catch (e: Exception) {
                return null
            }
        }
        return typeface
    }
}
