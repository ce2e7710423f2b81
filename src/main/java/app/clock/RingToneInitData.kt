/*
 * Loads the ring tone list into RingToneHolder, asking FileDownloader at most once per successful
 * day to fetch a fresh ring.json into app storage. It then parses the file on disk if present, or
 * else the bundled asset, and gives every tone a local mp3 path. RingJsonDownloadCallback sets the
 * day's flag only on success, so a failed download is tried again on a later call the same day.
 */
package app.clock

import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.RingTone
import com.dravabex.shizhong.util.FileDownloader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RingToneInitData {
    suspend fun initData(): Int {
        val currentDate = Date()
        // 使用 SimpleDateFormat 格式化为8位年月日
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        val formattedDate = dateFormat.format(currentDate)
        // There is one key per calendar day, built from the yyyyMMdd date, so a success only
        // suppresses downloads until the date changes.
        val updateRingKey = "update_ring_$formattedDate"
        val utils = SPUtils.getInstance()
        val isUpdated = utils.getBoolean(updateRingKey, false)
        val dir = PathUtils.getExternalAppFilesPath() + "/ring/"
        FileUtils.createOrExistsDir(dir)
        val file = "$dir/ring.json"

        if (!isUpdated) {
            FileDownloader.instance.downloadFile(
                "https://files.example/ringtone/ring.json",
                file,
                RingJsonDownloadCallback(utils, updateRingKey)
            )
        }
        val type = Types.newParameterizedType(List::class.java, RingTone::class.java)
        val adapter = Moshi.Builder().build().adapter<List<RingTone>>(type)
        try {
            // Whatever ring.json is on disk when this line runs is used; otherwise the asset
            // packaged with the app is parsed.
            if (FileUtils.isFileExists(file)) {
                val bytes = FileIOUtils.readFile2BytesByStream(file)
                val fromJson = adapter.fromJson(ConvertUtils.bytes2String(bytes, "UTF-8"))
                RingToneHolder.ringTones = fromJson
            } else {
                val stream = BaseApplication.instance.assets.open("ring.json")
                val fromJson = adapter.fromJson(ConvertUtils.bytes2String(stream.use { it.readBytes() }, "UTF-8"))
                RingToneHolder.ringTones = fromJson
            }
        } catch (e: IOException) {
            // 读取失败时忽略，保留原有数据
        }
        RingToneHolder.ringTones?.forEach {
            // The path comes only from the tone's name, so a name of bell gives
            // <files>/ring/bell.mp3; the file's existence is not checked.
            it.audioLocalUrl = PathUtils.getExternalAppFilesPath() + "/ring/" + it.name + ".mp3"
        }
        // The returned Int is the result of Log.d, not a count of tones.
        return Log.d("RingToneProvider", "initData: ringTones = ${RingToneHolder.ringTones}")
    }

    class RingJsonDownloadCallback(
        private val utils: SPUtils,
        private val key: String
    ) :
        FileDownloader.DownloadListener {
        override fun onSuccess() {
            utils.put(key, true)
        }

        override fun onProgress(totalBytesRead: Long, contentLength: Long, done: Boolean) {
        }

        override fun onError() {
        }

    }
}
