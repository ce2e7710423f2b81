package app.clock

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PathUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.WhiteNoise
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * The white noise choices: first the "none" entry, then the bundled catalogue white_noise.json.
 * Each sound downloads to ext/white_noise/<name>.mp3.
 */
object WhiteNoiseStore {

    /**
     * Built on first use; null when the catalogue cannot be read.
     */
    val randomList: List<WhiteNoise>? by lazy {
        // lazy keeps a null result too, so a failed read is not retried until the process
        // restarts.
        val application = BaseApplication.instance
        val type = Types.newParameterizedType(List::class.java, WhiteNoise::class.java)
        val adapter = Moshi.Builder().build().adapter<List<WhiteNoise>>(type)
        try {
            val catalogue = application.assets.open("white_noise.json").use {
                adapter.fromJson(ConvertUtils.bytes2String(it.readBytes(), "UTF-8"))
            } ?: return@lazy null
            catalogue.forEach {
                // Only catalogue entries get a path; the "none" entry added below is not in this
                // loop.
                it.audioLocalUrl = PathUtils.getExternalAppFilesPath() + "/white_noise/" + it.name + ".mp3"
            }
            // The "none" entry is always first, so index 0 means no white noise.
            listOf(WhiteNoise(name = application.getString(R.string.no_white_noise))) + catalogue
        } catch (e: IOException) {
            null
        }
    }
}
