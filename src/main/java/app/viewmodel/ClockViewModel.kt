/*
 * Drives a clock screen and its theme preview. A Runnable that runs about once a second reads the
 * time and posts time, weekday and date strings to LiveData. A separate preview ticker advances
 * its own Calendar. The tickers share one Handler, reschedule themselves until removed, and
 * onCleared clears every pending callback on it. The class also turns microphone amplitude into a
 * smoothed level, saves skin changes, and fetches weather, background videos and theme files on
 * viewModelScope. Usage is reported through UserBehaviorReporter. initTime must run before
 * clockTicker, and currentPreview must be assigned before previewTicker runs.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.VoiceLevelState
import app.audio.VoiceRecorder
import api.ApiProvider
import app.clock.AppConfigInitTask
import app.clock.AppScope
import app.clock.ReportSkinKeepOnTask
import app.clock.ReportUseThemeDbCoroutine
import app.clock.UserBehaviorReporter
import app.clock.WeatherRepository
import config.ClockSettingsStore
import config.AppState
import app.config.DateLocales
import livedata.StateLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.instacart.library.truetime.TrueTime
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.BackgroundType
import com.dravabex.shizhong.entity.ClockBackground
import com.dravabex.shizhong.entity.ThemeOrClockType
import com.dravabex.shizhong.entity.amap.Weather
import com.dravabex.shizhong.entity.api.AppUpdate
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import com.dravabex.shizhong.service.HourlyAlarmService
import com.dravabex.shizhong.util.FileDownloader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.log10

class ClockViewModel : ViewModel() {

    /**
     * The Handler is bound to the looper of the thread that creates the view model. All three
     * tickers run there and hand values to observers with postValue.
     */
    val handler = Handler()
    /**
     * This calendar is reused by clockTicker, which overwrites its time on every tick. It is
     * uninitialized until initTime assigns it.
     */
    lateinit var current: Calendar
    /**
     * previewTicker advances this calendar by one second per tick and never reads the real clock.
     * It must be assigned before the preview ticker first runs.
     */
    lateinit var currentPreview: Calendar
    /**
     * The recorder is created on demand by startVoiceRecord and set to null by stopVoiceRecord, so
     * every start after a stop gets a fresh instance.
     */
    private var recorder: VoiceRecorder? = null

    /**
     * Each LiveData is created lazily on first access. Observers and the tickers therefore share
     * one instance per property.
     */
    val weekday: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val date: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val time: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val previewTime: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val skinType: MutableLiveData<BackgroundType> by lazy { MutableLiveData<BackgroundType>() }
    val previewSkinType: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val clockText: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val backgroundDownloadProgress: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val backgroundDownloadState: StateLiveData<ClockBackground> by lazy { StateLiveData<ClockBackground>() }
    val toggledClockSetting: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val clockSize: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val weather: MutableLiveData<Weather> by lazy { MutableLiveData<Weather>() }
    val appUpdate: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val themeDownloadState: StateLiveData<ClockTheme> by lazy { StateLiveData<ClockTheme>() }
    /**
     * This is the smallest buffer AudioRecord reports for 16000 Hz, the default input channel and
     * 16-bit PCM.
     */
    private val minBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT)
    val volumeLevel: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * startVoiceRecord creates this file under the app's external files directory. stopVoiceRecord
     * deletes the recorder's output file.
     */
    private val audioFilePath = PathUtils.getExternalAppFilesPath() + "/audio_db/temp.amr"

    val clockTicker = object : Runnable {
        override fun run() {
            // TrueTime is used once it has been initialized; until then the device clock is used.
            if (TrueTime.isInitialized()) {
                current.time = TrueTime.now()
            } else {
                current.timeInMillis = System.currentTimeMillis()
            }
            val second = current.get(Calendar.SECOND)
            val minute = current.get(Calendar.MINUTE)
            val hour = current.get(Calendar.HOUR_OF_DAY)

            // Weekday and date are refreshed only on the tick whose second is 0, so they update
            // once a minute rather than every second.
            if (second == 0) {
                updateWeekday(current)
                updateDate(current)
            }

            // At the top of each hour, and only while the app is in the foreground with no theme
            // preview open, weather is reloaded and the hourly announcement service is started.
            if (second == 0 && minute == 0) {
                if (AppUtils.isAppForeground()) {
                    if (!BaseApplication.themePreviewOpen) {
                        loadWeather()
                        //整点报时
                        try {
                            val app = BaseApplication.getInstance()
                            val intent = Intent(app, HourlyAlarmService::class.java)
                            intent.putExtra("speakHour", hour)
                            // From Android O on, a background start needs startForegroundService.
                            // Any failure to start the service is ignored, so the clock keeps
                            // ticking.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                app.startForegroundService(intent)
                            } else {
                                app.startService(intent)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            val app = BaseApplication.getInstance()
            // The date string and its midnight millis come from the device calendar, not from
            // TrueTime.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val today =
                TimeUtils.date2String(Calendar.getInstance().getTime(), format)

            val todayInMills = TimeUtils.string2Millis(today, format)

            val appPrefs = app.getSharedPreferences("com.blankj.utilcode", Context.MODE_PRIVATE)
            val lastUploadSkinDate = appPrefs.getString("kLastUploadSkinDate", null)
            // The default of 1 is earlier than any midnight. On the very first run the refresh
            // time is therefore reset to now.
            var lastUploadSkinRefreshTime = appPrefs.getLong("kLastUploadSkinRefreshTime", 1L)

            // 检查上次刷新时间是否是当天的，如果不是当天的，更新一次上传时间
            if (lastUploadSkinRefreshTime < todayInMills) {
                lastUploadSkinRefreshTime = Calendar.getInstance().timeInMillis
                val editor = appPrefs.edit()
                editor.putLong("kLastUploadSkinRefreshTime", lastUploadSkinRefreshTime)
                editor.apply()
            }
            // 检查当前本地的日期与上一次上一次记录日期的差值是否小于5分钟，小于后直接停止刷新，不在上传数据，解决多次切换/亮屏的逻辑
            if (lastUploadSkinDate == null || today != lastUploadSkinDate) {
                val currentTime = Calendar.getInstance().timeInMillis
                if (currentTime - lastUploadSkinRefreshTime > 300000L) {
                    //已经过了5分钟。可以进入

                    val styleName =
                        appPrefs.getString("kLastSelectedStyleName", "default") ?: "default"
                    val themeName =
                        appPrefs.getString("kLastSelectedThemeName", "default") ?: "default"
                    // The report runs on the reporter's own scope, so it is not cancelled when
                    // this view model is cleared.
                    UserBehaviorReporter.scope.launch {
                        ReportSkinKeepOnTask(
                            styleName,
                            themeName
                        ).run()
                    }
                    val editor = appPrefs.edit()
                    editor.putString("kLastUploadSkinDate", today)
                    editor.apply()
                }
            }
            // Fields are unpadded and slash-separated; for example 9:05:07 is posted as "9/5/7".
            val timeStr = "$hour/$minute/$second"
            time.postValue(timeStr)
            // The next run is aligned to the next whole second. At .300 ms past a second the delay
            // is 700 ms, which keeps ticks from drifting across second boundaries.
            handler.postAtTime(this, SystemClock.uptimeMillis() + 1000 - current.get(Calendar.MILLISECOND))
        }
    }

    val previewTicker = object : Runnable {
        override fun run() {
            // The preview clock counts from whatever time currentPreview holds, adding 1000 ms per
            // run.
            currentPreview.timeInMillis += 1000
            val second = currentPreview.get(Calendar.SECOND)
            val minute = currentPreview.get(Calendar.MINUTE)
            val hour = currentPreview.get(Calendar.HOUR_OF_DAY)

            if (second == 0) {
                updateWeekday(currentPreview)
                updateDate(currentPreview)
            }

            previewTime.postValue("$hour/$minute/$second")
            // amPmText is declared later in the class, so this ticker must not run during
            // construction.
            amPmText.postValue(periodText(hour))
            // Unlike clockTicker, this reposts after a plain 1000 ms delay and is not aligned to
            // second boundaries.
            handler.postDelayed(this, 1000)
        }
    }

    private val voiceLevelTicker = object : Runnable {
        override fun run() {
            // The amplitude is 0 with no recorder, 5 when the recorder has no mediaRecorder, and 0
            // when maxAmplitude throws. Values outside the open range (0, 1000000) leave the level
            // unchanged and post nothing.
            var amplitude =
                recorder?.let { voiceRecorder ->
                    voiceRecorder.mediaRecorder?.let {
                        try {
                            it.maxAmplitude.toFloat()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                            0f
                        }
                    } ?: 5f
                }
            if (amplitude == null) {
                amplitude = 0f
            }
            // 使用一个简单的模型将ma转为dB
            var db = 0f
            if (amplitude > 0f && amplitude < 1000000f) {
                // The amplitude is converted to decibels as 20·log10. For example, an amplitude of
                // 1000 gives 60.
                db = 20 * log10(amplitude.toDouble()).toFloat()
                val lastDB = VoiceLevelState.level
                // The step from the last level is kept at least 0.5 in size. It is at least +0.5
                // when rising, and at most -0.5 otherwise, including when db equals lastDB.
                db = if (db > lastDB) {
                    if (db - lastDB > 0.5f) db - lastDB else 0.5f
                } else {
                    if (db - lastDB < -0.5f) db - lastDB else -0.5f
                }
                // Only a fifth of the step is applied, which smooths the meter. For example,
                // lastDB 40 and db 60 give a step of 20 and a new level of 44, and 44 is posted.
                val filterDB = (lastDB + 0.2f * db)
                db = filterDB
                // The level is stored in the shared VoiceLevelState, so the next tick filters
                // against this value.
                VoiceLevelState.level = db

                volumeLevel.postValue(filterDB.toInt())
            }

            // The ticker reposts itself every 100 ms until stopVoiceRecord or onCleared removes it.
            handler.postDelayed(this, 100L)
        }
    }

    /**
     * This must be called before the clock ticker runs, because current is lateinit.
     */
    fun initTime() {
        current = Calendar.getInstance()
        updateWeekday(current)
        updateDate(current)
    }

    fun startVoiceRecord() {
        // An existing recorder is reused; a new one is created only after stopVoiceRecord has set
        // it to null.
        if (recorder == null) {
            recorder = VoiceRecorder()
        }
        // The file is created, or kept if it already exists, before it is handed to the recorder
        // as its output.
        FileUtils.createOrExistsFile(audioFilePath)
        val outputFile = FileUtils.getFileByPath(audioFilePath)
        try {
            // A missing recorder counts as failure. Only a successful start launches the 100 ms
            // level ticker, and any exception skips it silently.
            val success = recorder?.let {
                it.setOutputFile(outputFile)
                it.start()
            } ?: false
            if (success) {
                //每隔100毫秒定时刷新
                voiceLevelTicker.run()
            }
        } catch (e: Exception) {
        }

        // Use of the decibel theme is reported once per install. The flag is set right after
        // launching the report, whatever the report's outcome.
        if (!SPUtils.getInstance().getBoolean("report_use_db")) {
            UserBehaviorReporter.scope.launch {
                ReportUseThemeDbCoroutine(
                    true
                )()
            }
            SPUtils.getInstance().put("report_use_db", true)
        }
    }

    fun stopVoiceRecord() {
        // Callbacks are removed before the recorder stops, so no queued tick reads a stopped
        // recorder.
        handler.removeCallbacks(voiceLevelTicker)
        // With no recorder this block is skipped, so calling stop twice, or without a start, does
        // nothing.
        recorder?.let {
            it.stop()
            it.getOutputFile()?.delete()
            it.setOutputFile(null)
        }
        recorder = null
    }

    /** The view model's end: its tickers stop and a running recording is released. */
    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        stopVoiceRecord()
    }

    fun updateSkin(fontColor: String?, bgColor: String?, bgPhoto: String?,bgVideo:String?) {
        val app = BaseApplication.getInstance()
        // Without a saved skin nothing is changed or posted.
        val skin = app.loadSkin() ?: return
        fontColor?.let {
            skin.updateFontColor = it
        }
        // Background arguments are applied in the order color (type 0), photo (type 2), video
        // (type 1), each overwriting the type. The last non-null one is what gets saved. For
        // example, with both bgColor and bgVideo set, the saved background is type 1 with the
        // video path.
        bgColor?.let {
            if (skin.updateClockBackground == null) {
                skin.updateClockBackground =
                    ClockBackground(type = 0, color = it)
            } else {
                skin.updateClockBackground?.type = 0
                skin.updateClockBackground?.color = it
            }
        }
        bgPhoto?.let {
            if (skin.updateClockBackground == null) {
                skin.updateClockBackground = ClockBackground(type = 2, photoLocalUrl = it)
            } else {
                skin.updateClockBackground?.type = 2
                skin.updateClockBackground?.photoLocalUrl = it
            }
        }

        bgVideo?.let {
            if (skin.updateClockBackground == null) {
                skin.updateClockBackground = ClockBackground(type = 1, videoLocalUrl = it)
            } else {
                skin.updateClockBackground?.type = 1
                skin.updateClockBackground?.videoLocalUrl = it
            }
        }
        // The skin is saved before the type is posted, so observers reading the skin see the new
        // values.
        app.saveSkin(skin)
        // The font color takes priority when choosing the posted type.
        val type = when {
            fontColor != null -> BackgroundType.TYPE_FONT_COLOR
            bgColor != null -> BackgroundType.TYPE_BG_COLOR
            bgPhoto != null -> BackgroundType.TYPE_BG_PHOTO
            bgVideo != null -> BackgroundType.TYPE_BG_VIDEO
            else -> BackgroundType.TYPE_UNKNOWN
        }
        skinType.postValue(type)

        // A font color change is reported as use_num_color, and any background change as
        // use_background. TYPE_UNKNOWN, meaning every argument was null, reports nothing.
        when (type) {
            BackgroundType.TYPE_FONT_COLOR -> {
                UserBehaviorReporter.reportUseCustom(skin, "use_num_color", 0)
            }
            BackgroundType.TYPE_BG_COLOR,BackgroundType.TYPE_BG_PHOTO,BackgroundType.TYPE_BG_VIDEO -> {
                UserBehaviorReporter.reportUseCustom(skin, "use_background", 0)
            }
            else -> {
                //do nothing
            }
        }
    }

    fun updateDate(calendar: Calendar) {
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the plus one.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val app = BaseApplication.getInstance()
        // From API 24 the first of the configured locales is used; older versions read the single
        // configuration locale.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            app.resources.configuration.locales.get(0)
        } else {
            app.resources.configuration.locale
        }
        val date =
            if (BaseApplication.clockType == ThemeOrClockType.TYPE_CLOCK && !BaseApplication.themePreviewOpen) {
                val language = locale.language
                // The language code is upper-cased before the lookup, so set entries are matched
                // in upper case. Listed languages get year first; all others get day first. Every
                // field is padded to two digits, so month 3 becomes "03".
                if (DateLocales.ymdLanguages.contains(language.uppercase())) {
                    String.format(Locale.ENGLISH, "%02d/%02d/%02d", year, month, day)
                } else {
                    String.format(Locale.ENGLISH, "%02d/%02d/%02d", day, month, year)
                }
            } else {
                // A theme or an open theme preview shows only month-day, for example "03-05".
                String.format(Locale.ENGLISH, "%02d-%02d", month, day)
            }
        // The label is needed because the local val date shadows the LiveData property.
        this@ClockViewModel.date.postValue(date)
    }

    fun updateWeekday(calendar: Calendar) {
        // Themes and the open preview always use the English array. The plain clock uses the
        // Chinese array unless the weekday-header setting is stored as false; a missing setting
        // counts as true.
        val weekdayNames = if (BaseApplication.themePreviewOpen || BaseApplication.clockType == ThemeOrClockType.TYPE_THEME) {
            BaseApplication.getInstance().resources.getStringArray(R.array.weekStrsEn)
        } else {
            // The shared ClockSettingsStore statics are assigned here before being read, as
            // loadWeather and loadSettings also do.
            ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
            ClockSettingsStore.resources = BaseApplication.getInstance().resources
            val isWeekdayHeader = ClockSettingsStore.resources?.getString(R.string.key_is_clock_weekday_header)?.let {
                ClockSettingsStore.prefs?.getBoolean(it, true)
            }

            if (isWeekdayHeader ?: true) {
                BaseApplication.getInstance().resources.getStringArray(R.array.weekStrsCn)
            } else {
                BaseApplication.getInstance().resources.getStringArray(R.array.weekStrsEn)
            }
        }
        weekday.postValue(
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> weekdayNames[0]
                Calendar.TUESDAY -> weekdayNames[1]
                Calendar.WEDNESDAY -> weekdayNames[2]
                Calendar.THURSDAY -> weekdayNames[3]
                Calendar.FRIDAY -> weekdayNames[4]
                Calendar.SATURDAY -> weekdayNames[5]
                Calendar.SUNDAY -> weekdayNames[6]
                else -> ""
            }
        )
    }

    fun loadWeather() {
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.getInstance().resources

        // A missing weather setting counts as false, so weather is fetched only when it is enabled
        // or the current_is_theme flag is set.
        val isDisplayWeather = ClockSettingsStore.resources?.getString(R.string.key_is_display_weather)?.let {
            ClockSettingsStore.prefs?.getBoolean(it, false)
        }

        val isTheme = SPUtils.getInstance().getBoolean("current_is_theme")

        //是否显示天气，或者当前是主题就请求一次
        if (isDisplayWeather == true || isTheme) {
            // The empty exception handler drops fetch errors, so weather keeps its last value.
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                withContext(Dispatchers.IO) {
                    val result = WeatherRepository.getWeather()
                    weather.postValue(result)
                }
            }
        }
    }

    fun downloadBgVideo(clockBackground: ClockBackground) {
        // Any exception thrown in the coroutine is reported through backgroundDownloadState.error.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            backgroundDownloadState.error(e)
        }) {
            // A background without a remote video, or whose local file already exists, succeeds at
            // once without a loading state.
            if (clockBackground.videoUrl == null || FileUtils.isFileExists(clockBackground.videoLocalUrl)) {
                backgroundDownloadState.success(clockBackground)
                return@launch
            }

            val downloadStartTime = System.currentTimeMillis()
            backgroundDownloadState.loading()
            // The callback receives the start time, 1500 ms and the background. Results after the
            // download starts are reported through it, and this coroutine posts nothing more.
            withContext(Dispatchers.IO) {
                AppState.downloadVideo(
                    clockBackground.videoUrl,
                    clockBackground.videoLocalUrl
                ) { videoUrl, videoLocalUrl ->
                    val downloadListener = ClockBackgroundDownloadCallback(
                        this@ClockViewModel,
                        downloadStartTime,
                        1500,
                        clockBackground
                    )
                    FileDownloader.instance.downloadFile(videoUrl, videoLocalUrl, downloadListener)
                }
            }
        }
    }

    fun downloadThemeResource(theme: ClockTheme) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            themeDownloadState.postError(e)
        }) {
            withContext(Dispatchers.IO) {
                // The listener and the code after the downloads share these two variables. The
                // start time is set by the first progress or error callback and stays 0 if neither
                // fires.
                var downloadFailed = false
                var downloadStartTime: Long = 0
                val downloadListener = object :
                    FileDownloader.DownloadListener {
                    override fun onProgress(
                        bytesRead: Long,
                        contentLength: Long,
                        done: Boolean
                    ) {
                        if (downloadStartTime == 0L) {
                            downloadStartTime = System.currentTimeMillis()
                        }
                    }

                    override fun onSuccess() {
                    }

                    override fun onError() {
                        if (downloadStartTime == 0L) {
                            downloadStartTime = System.currentTimeMillis()
                        }
                        downloadFailed = true
                    }
                }
                // Up to three files are fetched for this theme type: font, background image and
                // animation background. Each file is fetched only if it is missing locally, and
                // the loading state is entered before each fetch.
                if (theme.type == ClockThemeType.THEME_QIANKUN) {
                    theme.fontFamily?.let { fontFamily ->
                        val fontUrl =
                            "https://cdn.example/newclock/font/${fontFamily}"
                        val fontPath = PathUtils.getExternalAppFilesPath() + "/font/${fontFamily}"
                        if (!FileUtils.isFileExists(fontPath)) {
                            themeDownloadState.startLoading()
                            FileDownloader.instance.downloadFile(
                                fontUrl,
                                fontPath,
                                downloadListener
                            )
                        }
                    }

                    theme.backgroundImage?.let { backgroundImage ->
                        val backgroundImageUrl =
                            "https://cdn.example/newclock/theme/qiankun/${backgroundImage}"
                        val backgroundImagePath =
                            PathUtils.getExternalAppFilesPath() + "/theme/${backgroundImage}"
                        if (!FileUtils.isFileExists(backgroundImagePath)) {
                            themeDownloadState.startLoading()
                            FileDownloader.instance.downloadFile(
                                backgroundImageUrl,
                                backgroundImagePath,
                                downloadListener
                            )
                        }
                    }

                    theme.animationBackground?.let { animationBackground ->
                        val animationImageUrl =
                            "https://cdn.example/newclock/theme/qiankun/${animationBackground}"
                        val animationImagePath =
                            PathUtils.getExternalAppFilesPath() + "/theme/${animationBackground}"
                        if (!FileUtils.isFileExists(animationImagePath)) {
                            themeDownloadState.startLoading()
                            FileDownloader.instance.downloadFile(
                                animationImageUrl,
                                animationImagePath,
                                downloadListener
                            )
                        }
                    }
                }

                // This theme type needs only its start animation video, under the same rule that a
                // local copy skips the download.
                if (theme.type == ClockThemeType.THEME_VISUALIZATION) {
                    theme.startAnimationVideo?.let { startAnimationVideo ->
                        val videoUrl =
                            "https://cdn.example/newclock/theme/visualization/$startAnimationVideo"
                        val videoPath =
                            PathUtils.getExternalAppFilesPath() + "/theme/${startAnimationVideo}"
                        if (!FileUtils.isFileExists(videoPath)) {
                            themeDownloadState.startLoading()
                            FileDownloader.instance.downloadFile(
                                videoUrl, videoPath, downloadListener
                            )
                        }
                    }
                }

                /**
                 * 增加不小于1.5s显示
                 */
                val duration = System.currentTimeMillis() - downloadStartTime
                // The loading state is kept for at least 1500 ms. If the first callback came 400
                // ms ago, the coroutine waits another 1100 ms. A start time of 0 means no callback
                // fired, for example when every file was already present, and success is posted
                // without delay.
                if (downloadStartTime != 0L && duration < 1500) {
                    delay(1500 - duration)
                }
                // One failed file makes the whole theme fail, with a generic Throwable; otherwise
                // the theme is posted as success. Other theme types download nothing and succeed
                // at once.
                if (downloadFailed) {
                    themeDownloadState.postError(Throwable())
                } else {
                    themeDownloadState.postSuccess(theme)
                }
            }
        }
    }

    /**
     * True only the first time the clock screen asks, so the first-launch hint shows once.
     */
    fun isFirstTouch(): Boolean {
        val sp = SPUtils.getInstance()
        // A missing key counts as true. False is written only once, so later calls read false
        // without writing.
        val firstTouch = sp.getBoolean("is_first_touch", true)
        if (firstTouch) {
            sp.put("is_first_touch", false)
        }
        return firstTouch
    }

    /**
     * Posts the clock text the user selected (or the default one) to clockText, which the clock
     * screen shows under the clock. A failed database read leaves the text as it is.
     */
    fun selectClockText() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            getSelectClockText()
        }
    }

    /** A theme picked in the theme list: its files are fetched, then themeDownloadState reports. */
    fun selectTheme(theme: ClockTheme) {
        downloadThemeResource(theme)
    }

    /** A video background picked in the background panel: fetched, then applied on success. */
    fun selectBackground(clockBackground: ClockBackground) {
        downloadBgVideo(clockBackground)
    }

    /**
     * Fetches the server config (cached by AppConfigInitTask) and posts its update to
     * appUpdate when it is newer than this app, unless the user skipped that version of a
     * non-forced update. Failures are ignored: no dialog.
     */
    fun checkAppUpdate() {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            AppConfigInitTask().run()
            // Without a fetched config or an update entry, nothing is posted.
            val update: AppUpdate = AppScope.appConfig?.update ?: return@launch
            val skipped = SPUtils.getInstance().getString("skip_upgrade_version")
            // A never-skipped version reads as null, which never equals the update version. For
            // example, version 2.1.0 against app 2.0.9 is posted unless 2.1.0 was skipped and the
            // update is not forced.
            if (isNewerVersion(update.version, AppUtils.getAppVersionName()) &&
                (update.isForce || update.version != skipped)
            ) {
                appUpdate.postValue(update)
            }
        }
    }

    /** Stores the server's "is original" flag under is_original (false when the call fails). */
    fun isOriginal() {
        viewModelScope.launch(OriginalFlagExceptionHandler(CoroutineExceptionHandler)) {
            clockIsOriginalCoroutine()
        }
    }

    /** Dotted version numbers compared part by part: "1.10" is newer than "1.9". */
    private fun isNewerVersion(version: String, current: String): Boolean {
        // Parts that are not numbers count as 0, so "1.2.0-beta" compares as 1.2.0.
        val newParts = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val currentParts = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        // Missing trailing parts count as 0. "1.2" and "1.2.0" are therefore equal and give false.
        for (i in 0 until maxOf(newParts.size, currentParts.size)) {
            val newPart = newParts.getOrElse(i) { 0 }
            val currentPart = currentParts.getOrElse(i) { 0 }
            if (newPart != currentPart) {
                return newPart > currentPart
            }
        }
        return false
    }

    // The theme preview (ClockFragment): a clock that starts at currentPreview and runs with
    // previewTicker, with the date and weekday of today.

    private val lunarText = MutableLiveData<String>()
    private val amPmText = MutableLiveData<String>()
    /**
     * The preview settings stay null until loadSettings runs.
     */
    private var previewSetting: ClockSettingsStore? = null

    fun getTimeText(): MutableLiveData<String> = previewTime

    /**
     * The preview shares date and weekday with the live clock, so both post to the same LiveData.
     */
    fun getDateText(): MutableLiveData<String> = date

    fun getWeekText(): MutableLiveData<String> = weekday

    fun getLunarText(): MutableLiveData<String> = lunarText

    fun getAmPmText(): MutableLiveData<String> = amPmText

    /** Reads the user's settings (hour format, AM/PM language) for the preview. */
    fun loadSettings() {
        // The shared statics are assigned before the store is constructed.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.getInstance().resources
        previewSetting = ClockSettingsStore()
    }

    /** Posts today's date and weekday in the current style, before the preview clock runs. */
    fun loadStyle() {
        // The preview's date and weekday come from the device calendar at call time, not from
        // currentPreview.
        val today = Calendar.getInstance()
        updateWeekday(today)
        updateDate(today)
    }

    private fun periodText(hour: Int): String {
        val resources = BaseApplication.getInstance().resources
        // A null previewSetting counts as localized, because null != false is true. Hours 0–11
        // read as AM and 12–23 as PM, so hour 12 gives the PM string.
        return if (previewSetting?.isLocalizedPeriod() != false) {
            resources.getString(if (hour < 12) R.string.time_am_cn else R.string.time_pm_cn)
        } else {
            resources.getString(if (hour < 12) R.string.time_am else R.string.time_pm)
        }
    }
}
