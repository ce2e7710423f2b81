package com.dravabex.shizhong.base

import android.app.Application
import app.base.AppLifecycleListener
import app.clock.AppConfigInitTask
import app.clock.AppScope
import app.clock.InitBackgroundData
import app.clock.RingToneInitData
import app.clock.SilentExceptionHandler
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dravabex.shizhong.entity.ThemeOrClockType
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeJsonAdapter
import com.dravabex.shizhong.entity.skin.Skin
import com.dravabex.shizhong.entity.skin.SkinJsonAdapter
import com.dravabex.shizhong.repo.dao.AppDatabase
import com.instacart.library.truetime.TrueTime
import config.AppState
import config.ServerHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

/**
 * The application: sets up the libraries at start and keeps the chosen skin (clock style) and
 * theme. Both are stored as JSON in the default SPUtils file, the skin under "current_skin" and
 * the theme under "current_theme". The first start stores the bundled default skin.
 */
class BaseApplication : Application() {
    /** Time the app last went to the background and came back (AppLifecycleListener). */
    var startTime = 0L
    var endTime = 0L

    /** Cleared to let one trip to the background pass (WeChat Pay's, OpenVipViewModel). */
    var isReady = true

    override fun onCreate() {
        super.onCreate()
        // app must be set first. Reading instance or getInstance() before this throws
        // UninitializedPropertyAccessException.
        app = this
        // SPUtils reads through the context Utils holds, so this must run before the first
        // SPUtils.getInstance() below.
        Utils.init(this)
        AppDatabase.context = this
        AppUtils.registerAppStatusChangedListener(AppLifecycleListener(this))
        // With DEFAULT_SKIN "default" this reads skins/skin_default/config.json. If parsing gives
        // null, nothing is saved and the next start tries again.
        if (!SPUtils.getInstance().contains("current_skin")) {
            assets.open("skins/skin_$DEFAULT_SKIN/config.json").use {
                SkinJsonAdapter(AppState.moshi()).fromJson(it.source().buffer())
            }?.let { saveSkin(it) }
        }
        initTrueTime()
        // The remote config, then the daily refresh of the background and ringtone catalogues.
        AppScope.scope.launch(SilentExceptionHandler(CoroutineExceptionHandler)) { AppConfigInitTask().run() }
        AppScope.scope.launch(Dispatchers.IO + SilentExceptionHandler(CoroutineExceptionHandler)) {
            InitBackgroundData().initData()
            RingToneInitData.initData()
        }
    }

    /** Starts network time in the background; the clock uses the system time until it is ready. */
    fun initTrueTime() {
        // initialize() blocks on the network, so it runs on its own thread. The connection timeout
        // is 10_000 ms, i.e. 10 s.
        Thread {
            try {
                TrueTime.build().withNtpHost(ServerHost.ntpHost(NTP_HOST)).withConnectionTimeout(10_000).initialize()
            } catch (e: Exception) {
                // The next network reconnection tries again (NetworkReconnectListener).
            }
        }.start()
    }

    fun loadSkin(): Skin? {
        val json = SPUtils.getInstance().getString("current_skin", null) ?: return null
        // The result is cached in the companion, so getCurrentSkin() reads storage only while skin
        // is null.
        skin = SkinJsonAdapter(AppState.moshi()).fromJson(json)
        return skin
    }

    fun saveSkin(skin: Skin) {
        BaseApplication.skin = skin
        SPUtils.getInstance().put("current_skin", SkinJsonAdapter(AppState.moshi()).toJson(skin))
    }

    /** Records the newly chosen skin as the current selection. */
    fun changeSkin(themeName: String?, skin: Skin) {
        // Unlike saveSkin, this does not write "current_skin". Only the in-memory skin and the
        // selection names change.
        BaseApplication.skin = skin
        saveSelection(themeName, skin.name)
    }

    fun getCurrentSkin(): Skin? = skin ?: loadSkin()

    fun loadClockTheme(): ClockTheme? {
        val json = SPUtils.getInstance().getString("current_theme", null) ?: return null
        // A stored theme that no longer parses is treated the same as no theme.
        return try {
            ClockThemeJsonAdapter(AppState.moshi()).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun setCurrentTheme(theme: ClockTheme) {
        SPUtils.getInstance().put("current_theme", ClockThemeJsonAdapter(AppState.moshi()).toJson(theme))
    }

    /** The last chosen theme and style names, read by the daily "skin_keep_on" report. */
    fun saveSelection(themeName: String?, styleName: String?) {
        // This is a separate preferences file, not the default one that holds the skin and theme.
        val prefs = SPUtils.getInstance("com.blankj.utilcode")
        // A null name keeps the previously stored value.
        themeName?.let { prefs.put("kLastSelectedThemeName", it) }
        styleName?.let { prefs.put("kLastSelectedStyleName", it) }
    }

    companion object {
        const val DEFAULT_SKIN = "default"
        const val NTP_HOST = "ntp.aliyun.com"

        private lateinit var app: BaseApplication

        /** Whether the screen shows a clock skin or a full-screen theme. */
        @JvmField
        var clockType = ThemeOrClockType.TYPE_CLOCK

        /** True while a theme preview is open. */
        @JvmField
        var themePreviewOpen = false

        @JvmField
        var skin: Skin? = null

        /**
         * Java sees this getter as instance(); getInstance() returns the same object.
         */
        val instance: BaseApplication
            @JvmName("instance") get() = app

        @JvmStatic
        fun getInstance(): BaseApplication = app
    }
}
