/*
 * Loads the list of clock video backgrounds into ClockBackgrounds.backgrounds and refreshes its
 * JSON file from the network at most once per calendar day. initData first starts a download of
 * the JSON into the app's external files directory. It then parses whichever copy is present: the
 * downloaded file, or the bundled bgVideo.json asset when none exists yet. Each entry with a video
 * URL then gets a local .mp4 path beside the JSON. BackgroundDownloadCallback records the day's
 * key only when the download succeeds.
 */
package app.clock

import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.ClockBackground
import com.dravabex.shizhong.util.FileDownloader
import com.dravabex.shizhong.util.FileDownloader.DownloadListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InitBackgroundData {

    fun initData(): Int {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        val formattedDate = dateFormat.format(currentDate)
        // The key embeds the yyyyMMdd date, so it changes each calendar day and a fresh download
        // is allowed once the date changes.
        val key = "update_clock_background_$formattedDate"
        val clockBackgroundSPUtil = SPUtils.getInstance()
        val isUpdated = clockBackgroundSPUtil.getBoolean(key, false)
        val newClockBackgroundPath =
            PathUtils.getExternalAppFilesPath() + "/clock_background/"
        FileUtils.createOrExistsDir(newClockBackgroundPath)
        val clockBackgroundJsonFile = "$newClockBackgroundPath/background.json"
        // the remote list is fetched at most once per day
        if (!isUpdated) {
            FileDownloader.downloadFile("https://files.example/video/bgVideo.json", clockBackgroundJsonFile,
                BackgroundDownloadCallback(clockBackgroundSPUtil, key)
            )
        }
        // Parsing uses whatever file is on disk when this line runs, so an earlier download stays
        // in use until it is replaced.
        return try {
            val type = Types.newParameterizedType(List::class.java, ClockBackground::class.java)
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<List<ClockBackground>> = moshi.adapter(type)
            if (FileUtils.isFileExists(clockBackgroundJsonFile)) {
                val bytes = FileIOUtils.readFile2BytesByStream(clockBackgroundJsonFile)
                val stringJson = ConvertUtils.bytes2String(bytes, Charsets.UTF_8.name())
                ClockBackgrounds.backgrounds = adapter.fromJson(stringJson)
            } else {
                val stream = BaseApplication.instance.assets.open("bgVideo.json")
                val bytes = stream.use { it.readBytes() }
                val stringJson = ConvertUtils.bytes2String(bytes, Charsets.UTF_8.name())
                ClockBackgrounds.backgrounds = adapter.fromJson(stringJson)
            }
            // Only entries with a non-empty videoUrl get videoLocalUrl, built as the background
            // directory plus name plus .mp4. Whether that file exists is not checked here.
            ClockBackgrounds.backgrounds?.forEach { clockBackground ->
                if (!clockBackground.videoUrl.isNullOrEmpty()) {
                    val videoPath =
                        PathUtils.getExternalAppFilesPath() + "/clock_background/" + "${clockBackground.name}" + ".mp4"
                    clockBackground.videoLocalUrl = videoPath
                }
            }

            Log.d("ClockBackgroundProvider", "initData: clockBackgroundList = ${ClockBackgrounds.backgrounds}")

        } catch (e: IOException) {
            Log.e("ClockBackgroundProvider", "initData: 获取背景数据失败", e)
        }
    }

    /**
     * Marks the day's key true only on success. On error the key stays false, so the next initData
     * call downloads again.
     */
    class BackgroundDownloadCallback(private val utils:SPUtils,private val key:String) : DownloadListener {
        override fun onSuccess() {
            utils.put(key, true)
        }

        override fun onProgress(
            currentSize: Long,
            totalSize: Long,
            done: Boolean
        ) {
        }

        override fun onError() {
        }
    }

}
