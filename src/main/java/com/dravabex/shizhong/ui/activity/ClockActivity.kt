/*
 * Runs a full-screen clock that shows either a skin-based clock (digital or page-turning) or a
 * theme view, depending on the stored "current_is_theme" flag. onCreate builds the settings store,
 * restores the saved skin or theme through applyStoredSkin, wires the click listeners and
 * view-model observers, and registers battery and network listeners that onDestroy removes.
 * applySkin picks the clock view and its colours, then resizeClockView sizes the container from
 * size tables built when the activity is constructed. applyTheme hides the clock and shows the
 * theme view, and asks for the microphone for visualization themes. Touches go through a gesture
 * detector that toggles the control overlay and changes window brightness on vertical drags, while
 * one main-thread handler runs 10-second delayed tasks that a new touch or onPause cancels.
 */
package com.dravabex.shizhong.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseActivity
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.BackgroundType
import com.dravabex.shizhong.entity.ClockBackground
import com.dravabex.shizhong.entity.ThemeOrClockType
import com.dravabex.shizhong.entity.WhiteNoiseJsonAdapter
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeJsonAdapter
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import com.dravabex.shizhong.entity.skin.Skin
import com.dravabex.shizhong.receiver.BatteryPowerReceiver
import com.dravabex.shizhong.ui.view.BaseClockView

import app.viewmodel.ClockViewModel

import app.listener.DelayedStartRunnable

import app.listener2.BatteryLevelListener
import app.listener2.ClockActivityClickListener
import app.listener2.ClockActivityObserver
import app.listener2.ClockTimeAndDownloadObserver
import app.listener2.ClockActivityTask
import app.listener2.ClockClickListener
import app.listener2.NetworkReconnectListener

import app.ui.ExitTipDialogFragment
import app.ui.LoadingDialog
import app.ui.MicPermissionDialog
import app.ui.ThemePickerDialog

import app.ui.binding.ClockActivityBinding

import app.clock.ThemeRepository
import app.clock.UserBehaviorReporter
import app.clock.UserSession

import config.ClockSettingsStore
import config.AppState

import java.util.Calendar
import java.util.Objects

class ClockActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; every other method reads it, so none of them may run before
     * onCreate.
     */
    lateinit var viewBinding: ClockActivityBinding
    val viewModel by viewModels<ClockViewModel>()
    /**
     * Replaced in onCreate and in switchToClockSkin; the current clock view receives it through
     * setAppSetting in applySkin and onResume.
     */
    lateinit var appSetting: ClockSettingsStore
    @JvmField
    var clockView: BaseClockView? = null
    /**
     * Both listeners are set at the end of onCreate and removed in onDestroy.
     */
    private lateinit var batteryReceiver: BatteryPowerReceiver
    private lateinit var networkListener: NetworkUtils.OnNetworkStatusChangedListener
    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * Window brightness (0–255) taken in onDown; onScroll adds the drag offset to this base value.
     */
    private var windowBrightness: Int = 0
    /** The last known temperature, which a newly set theme shows. */
    @JvmField
    var temperature: String = "5"
    /**
     * Uses the main looper, so the delayed ClockActivityTask runs on the UI thread;
     * removeCallbacksAndMessages(null) in onPause and on ACTION_DOWN clears everything posted
     * here.
     */
    private val handler = Handler(Looper.getMainLooper())

    //调整视图和字体
    private var layoutMode: Int = 1
    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Five page-turning dial sizes for the wide layout, one for each clock size setting, each a
     * fraction of the longer screen side so the result does not depend on orientation. For a
     * longer side of 2400 px they are 432, 504, 576, 648 and 720.
     */
    private val dialSizes = listOf<Int>(
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.18).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.21).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.24).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.27).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.3).toInt()
    )
    /**
     * Dial sizes for the non-wide layout; with a 2400 px longer side they are 648, 684, 720, 756
     * and 864.
     */
    private val dialSizesAlt = listOf<Int>(
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.27).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.285).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.3).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.315).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.36).toInt()
    )

    /**
     * Gap sizes between dials, as fractions of 15 dp in pixels; at 45 px (15 dp at density 3) they
     * are 22, 29, 33, 38 and 45 after truncation.
     */
    private val secondSizes = listOf<Int>(
        (SizeUtils.dp2px(15f) * 0.5).toInt(),
        (SizeUtils.dp2px(15f) * 0.65).toInt(),
        (SizeUtils.dp2px(15f) * 0.75).toInt(),
        (SizeUtils.dp2px(15f) * 0.85).toInt(),
        SizeUtils.dp2px(15f)
    )
    /**
     * Digital clock container widths for the wide layout; with a 2400 px longer side they are
     * 1200, 1320, 1560, 1920 and 2160.
     */
    private val digitalWidths = listOf<Int>(
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.5).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.55).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.65).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.8).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.9).toInt()
    )
    /**
     * Digital widths for the non-wide layout; with a 2400 px longer side they are 1200, 1392,
     * 1560, 1752 and 1920.
     */
    private val digitalWidthsAlt = listOf<Int>(
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.5).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.58).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.65).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.73).toInt(),
        (ScreenUtils.getAppScreenWidth().coerceAtLeast(ScreenUtils.getAppScreenHeight()) * 0.8).toInt()
    )

    //手势滑动,设置亮度和音量
    /** The tens and units digits of the hour, minute and second that the page-turning clock shows. */
    @JvmField
    var hourDecade: Int = 0
    @JvmField
    var hourUnit: Int = 0
    @JvmField
    var minuteDecade: Int = 0
    @JvmField
    var minuteUnit: Int = 0
    @JvmField
    var secondDecade: Int = 0
    @JvmField
    var secondUnit: Int = 0
    /**
     * Set in onDown and cleared at the end of each onScroll call, so the scroll direction is
     * decided once per gesture, from the first scroll step.
     */
    private var gestureStarted: Boolean = false
    /**
     * Holds true when the first scroll step moved at least as far across as down; brightness
     * changes only while it is false.
     */
    private var verticalScroll: Boolean = false

    /**
     * Maps a clock size setting to container dimensions and passes them to the clock view. The
     * five-entry tables expect sizeIndex from 1 to 5.
     */
    fun resizeClockView(sizeIndex: Int) {
        // Settings 1–5 become indexes 0–4, and 0 or below becomes 4, the largest; for example 3
        // gives index 2 and 0 gives index 4.
        val index = if (sizeIndex >= 1) sizeIndex - 1 else 4
        val layoutParams = viewBinding.clockContainer.layoutParams
        val isWideLayout = appSetting.isWideLayout()
        // A missing skin gives an empty name, which takes the default height ratio below.
        val skinId = BaseApplication.skin?.name ?: ""
        // Digital sizing: the wide layout shows seconds. With a 2400 px longer side at index 2 the
        // width is 1560 and the height is 280 (×0.18), or 358 (×0.23) for the two named skins.
        if (layoutMode == 1) {
            if (isWideLayout) {
                clockView?.setSecondState(View.VISIBLE)
                layoutParams.width = digitalWidths[index]
                if (skinId == "show_time5" || skinId == "show_time7") {
                    layoutParams.height = (digitalWidths[index] * 0.23).toInt()
                } else {
                    layoutParams.height = (digitalWidths[index] * 0.18).toInt()

                }
            } else {
                // Non-wide layout hides seconds and uses taller ratios; at index 2 with 2400 px,
                // width 1560 and height 461 (×0.296) or 539 (×0.346).
                clockView?.setSecondState(View.GONE)
                layoutParams.width = digitalWidthsAlt[index]
                if (skinId == "show_time5" || skinId == "show_time7") {
                    layoutParams.height = (digitalWidthsAlt[index] * 0.346).toInt()
                } else {
                    layoutParams.height = (digitalWidthsAlt[index] * 0.296).toInt()
                }

            }
            // Gets the height only after the branch above has set it, so the style matches the
            // final container size.
            clockView?.applyStyle(layoutParams.height, skinId)

        }
        // Page-turning sizing, wide: three dials plus two gaps. At index 2 with 2400 px and 45 px
        // gaps the width is 576×3+33×2 = 1794 and the height is 576/2×224/165 = 390, because the
        // integer halving and division truncate in that order.
        if (layoutMode == 3) {
            if (isWideLayout) {
                clockView?.setSecondState(View.VISIBLE)
                layoutParams.width = dialSizes[index] * 3 + secondSizes[index] * 2
                layoutParams.height = dialSizes[index] / 2 * 224 / 165
                clockView?.onSizeChanged(dialSizes[index], secondSizes[index])
            } else {
                // Non-wide: two dials and one gap, for example 720×2+33 = 1473 wide and
                // 720/2×224/165 = 488 high.
                clockView?.setSecondState(View.GONE)
                layoutParams.width = dialSizesAlt[index] * 2 + secondSizes[index]
                layoutParams.height = dialSizesAlt[index] / 2 * 224 / 165
                clockView?.onSizeChanged(dialSizesAlt[index], secondSizes[index])
            }
        }
        // Changing the params object alone does not request a new layout; setting it back through
        // the property does.
        viewBinding.clockContainer.layoutParams = layoutParams
}

/**
 * Switches the screen to theme mode: it marks the global clock type as theme, hides the clock
 * widgets, stops video and voice recording, then refreshes weather and time for the theme view.
 */
private fun applyTheme(clockTheme: ClockTheme) {
    BaseApplication.clockType = ThemeOrClockType.TYPE_THEME
    viewBinding.apply {
        clockContainer.visibility = View.GONE
        infoBar.root.visibility = View.GONE
        tvClockText.visibility = View.GONE
        indicatorText.visibility = View.INVISIBLE
        themeManageView.visibility = View.VISIBLE
        videoView.visibility = View.GONE
        // The video is stopped for every theme; only the visualization branch below starts a new
        // one.
        videoView.stopVideo()
        viewModel.stopVoiceRecord()
        viewModel.loadWeather()
        viewModel.initTime()

    }
    // Microphone flow: if the user has denied it before, recording starts only when permission has
    // since been granted, and otherwise the tip dialog appears unless "permission_not_remind" is
    // set. Without an earlier denial, a granted permission starts recording right away; otherwise
    // the permission dialog starts recording on accept, or shows the tip and stores the denial
    // flag, so the next time the dialog is skipped.
    if (ClockThemeType.THEME_VISUALIZATION.equals(clockTheme.type)) {
        val sp = SPUtils.getInstance()
        if (sp.getBoolean("user_denied_microphone_permission")) {
            if (!PermissionUtils.isGranted("MICROPHONE")) {
                if (!sp.getBoolean("permission_not_remind")) {
                    ExitTipDialogFragment().show(
                        supportFragmentManager,
                        "PermissionToastDialog"
                    )
                }
            } else {
                viewModel.startVoiceRecord()
            }
        } else {
            if (PermissionUtils.isGranted("MICROPHONE")) {
                viewModel.startVoiceRecord()
            } else {
                MicPermissionDialog(
                    clockTheme,
                    {
                        viewModel.startVoiceRecord()
                    }, {
                        ExitTipDialogFragment().show(
                            supportFragmentManager,
                            "PermissionToastDialog"
                        )
                        sp.put("user_denied_microphone_permission", true)
                    }).show(
                    supportFragmentManager,
                    "PermissionDialog"
                )
            }
        }
        // Plays the theme's start animation from the app's external files directory, under
        // "/theme/".
        viewBinding.videoView.playVideo((PathUtils.getExternalAppFilesPath() + "/theme/" + clockTheme.startAnimationVideo))
        viewBinding.videoView.visibility = View.VISIBLE
    } else {
        // The player is released and dropped only while playing; a paused player stays attached to
        // the view.
        viewModel.stopVoiceRecord()
        viewBinding.videoView.apply {
            visibility = View.GONE
            videoPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                    this.videoPlayer = null
                }
            }
        }
    }
    // Setting the current value again makes LiveData dispatch it once more, so time observers
    // redraw for the new mode; nothing happens while the value is null.
    viewModel.time.value?.let {
        viewModel.time.value = it
    }
}

fun hideHintView() {
    viewBinding.controlOverlay.visibility = View.GONE
}

/**
 * Returns at once unless the hint is fully opaque and visible, so calls made while a fade is
 * already running do nothing. Otherwise it fades the hint out over one second and then removes it
 * from layout.
 */
fun fadeOutHint() {
    if (viewBinding.firstLaunchHint.alpha != 1f || viewBinding.firstLaunchHint.visibility != View.VISIBLE) {
        return
    }
    ObjectAnimator.ofFloat(
        viewBinding.firstLaunchHint,
        "alpha",
        1f,
        0f
    ).apply {
        repeatCount = 0
        duration = 1_000
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                viewBinding.firstLaunchHint.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        start()
    }
}

//加载之前保存的配置
private fun applyStoredSkin() {
    // TYPE_UNKNOWN makes applySkin start a video background when the skin has one.
    val skinUpdateType = BackgroundType.TYPE_UNKNOWN
    // Theme mode: a non-VIP user without an unlock from the last 24 hours gets the preview dialog,
    // for the saved theme or else the first repository theme, with hideBottomBar true. Otherwise
    // the saved theme is applied, with a fall back to the saved skin.
    if (SPUtils.getInstance().getBoolean("current_is_theme", false)) {
        val theme = BaseApplication.getInstance().loadClockTheme()
        val themeCached = isThemeRecentlyCached()
        if (!UserSession.isVip() && !themeCached) {
            showThemePreview(theme ?: ThemeRepository.themes()[0], true)
        } else {
            if (theme != null) {
                applyTheme(theme)
                viewBinding.themeManageView.setTheme(theme, temperature)
            } else {
                // If neither a theme nor a skin is saved, nothing is applied and the inflated
                // layout stays as it is.
                val skin = BaseApplication.getInstance().loadSkin()
                if (skin != null) {
                    applySkin(skin, skinUpdateType)
                }
            }
        }
    } else {
        val skin = BaseApplication.getInstance().loadSkin()
        if (skin != null) {
            applySkin(skin, skinUpdateType)
        }
    }

}

//用户自定义的配置信息
fun applySkin(skin: Skin, skinUpdateType: BackgroundType) {
    // Applies a skin's background, font colour, clock view and info-bar visibility; the clock view
    // is chosen and given its settings and skin before resizeClockView runs, so sizing acts on a
    // set-up view.
    if (appSetting.showStatusIcon()) {
        viewBinding.indicatorText.visibility = View.VISIBLE
    } else {
        viewBinding.indicatorText.visibility = View.INVISIBLE
    }
    // The updated background wins over the base one; with neither, a colour background of type 0
    // is used. Type 0 is a colour, 1 a video, 2 a photo; any other type just leaves the video
    // hidden.
    val skinUpdateBackground = skin.updateClockBackground ?: skin.clockBackground ?: ClockBackground(
        type = 0,
        color = "#121212"
    )
    viewBinding.videoView.visibility = View.GONE
    when (skinUpdateBackground.type) {
        0 -> {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            viewBinding.backgroundLayout.setBackgroundColor(Color.parseColor(skinUpdateBackground.color))
            viewBinding.backgroundImage.visibility = View.GONE
            viewBinding.videoView.visibility = View.GONE
            viewBinding.videoView.stopVideo()
        }

        2 -> {
            viewBinding.backgroundImage.visibility = View.VISIBLE
            // A missing photo path is passed as an empty string.
            viewBinding.backgroundImage.setImageBitmap(
                ImageUtils.getBitmap(skinUpdateBackground.photoLocalUrl ?: "")
            )
        }

        1 -> {
            viewBinding.videoView.visibility = View.VISIBLE
            // Only TYPE_UNKNOWN starts playback; for other update types the view is shown but
            // playVideo is not called.
            if (skinUpdateType == BackgroundType.TYPE_UNKNOWN) {
                viewBinding.videoView.playVideo(skinUpdateBackground.videoLocalUrl)
            }
        }
    }

    // The updated font colour wins over the base one, and every info-bar text, the battery view
    // and the indicator get the same colour.
    val fontColor = Color.parseColor(skin.updateFontColor ?: skin.fontColor)
    viewBinding.infoBar.dateText.setTextColor(fontColor)
    viewBinding.infoBar.weekdayText.setTextColor(fontColor)
    viewBinding.infoBar.weatherText.setTextColor(fontColor)
    viewBinding.infoBar.themeText.setTextColor(fontColor)
    viewBinding.infoBar.batteryView.setColor(fontColor)
    viewBinding.indicatorText.setTextColor(fontColor)
    // The old clock is hidden and dropped first. Skin type 0 picks the digital view (mode 1) and 2
    // the page-turning view (mode 3); any other type falls back to the digital view and leaves
    // layoutMode as it was.
    clockView?.visibility = View.GONE
    clockView = null
    when (skin.type) {
        0 -> {
            clockView = viewBinding.digitalClock
            layoutMode = 1

        }
        2 -> {
            clockView = viewBinding.pageTurningClock
            layoutMode = 3
        }
    }
    if (clockView == null) {
        clockView = viewBinding.digitalClock
    }
    clockView?.setAppSetting(appSetting)
    clockView?.visibility = View.VISIBLE
    clockView?.setSkin(skin)
    resizeClockView(appSetting.getClockSize())

    if (appSetting.showDateInfo()) {
        viewBinding.infoBar.weekdayText.visibility = View.VISIBLE
    } else {
        viewBinding.infoBar.weekdayText.visibility = View.GONE
    }
    // Weather shows when either the locked temperature preference or the weather setting is on.
    if (appSetting.getBoolean(R.string.config_pref_show_temperature_locked, false) ||
        appSetting.showWeather()
    ) {
        viewBinding.infoBar.weatherText.visibility = View.VISIBLE
    } else {
        viewBinding.infoBar.weatherText.visibility = View.GONE
    }
    // The theme text's visibility follows the volume setting.
    if (appSetting.showVolume()) {
        viewBinding.infoBar.themeText.visibility = View.VISIBLE
    } else {
        viewBinding.infoBar.themeText.visibility = View.GONE
    }
    if (appSetting.getBoolean(R.string.config_pref_show_battery_locked, false)) {
        viewBinding.infoBar.batteryView.visibility = View.VISIBLE
    } else {
        viewBinding.infoBar.batteryView.visibility = View.GONE
    }
}

/**
 * Returns true only when the saved theme's JSON entry, stored under "theme_name" plus the theme
 * name, parses and its watchAdTime is at most 86,400,000 ms (24 hours) old. For example, 23 hours
 * ago gives true and 25 hours ago gives false; a missing theme, name or entry, or a parse error,
 * gives false.
 */
private fun isThemeRecentlyCached(): Boolean {
    val theme = BaseApplication.getInstance().loadClockTheme()
    return theme?.name?.let { name ->
        val string = SPUtils.getInstance().getString("theme_name" + name)
        if (!string.isNullOrEmpty()) {
            val parsed = try {
                ClockThemeJsonAdapter(AppState.moshi()).fromJson(string)
            } catch (e: Exception) {
                null
            }
            return parsed != null && System.currentTimeMillis() - parsed.watchAdTime <= 86_400_000L
        }
        return false
    }
        ?: false
}

/**
 * Saves the theme and the theme-mode flag before applying it, so applyStoredSkin restores this
 * theme next time; reporting and saving the selection happen only when the theme has a name.
 */
fun saveAndApplyTheme(theme: ClockTheme) {
    BaseApplication.getInstance().setCurrentTheme(theme)
    SPUtils.getInstance().put("current_is_theme", true)
    applyTheme(theme)
    viewBinding.themeManageView.setTheme(theme, temperature)

    theme.name?.let { name ->
        UserBehaviorReporter.reportUseTheme(name)
        BaseApplication.getInstance().saveSelection(
            name,
            null
        )
    }
}

/**
 * While BaseApplication.themePreviewOpen is set, no preview dialog is shown at all.
 */
fun showThemePreview(theme: ClockTheme, hideBottomBar: Boolean) {
    if (BaseApplication.themePreviewOpen) {
        return
    }
    // The first callback switches back to the stored skin only when hideBottomBar is set; the
    // second saves and applies the theme chosen in the dialog.
    ThemePickerDialog(
        theme,
        hideBottomBar,
        {
            if (hideBottomBar)
                switchToClockSkin(BackgroundType.TYPE_UNKNOWN)
        })
    { clockThemeNew -> saveAndApplyTheme(clockThemeNew) }.show(
        supportFragmentManager,
        "ThemePreviewDialog"
    )

}


private fun toggleOverlay() {
    if (viewBinding.controlOverlay.visibility == View.VISIBLE) {
        hideHintView()
    } else {
        viewBinding.controlOverlay.visibility = View.VISIBLE
    }
}

/**
 * Rebuilds the settings store so changed preferences are read, then leaves theme mode. When no
 * skin is saved, only the store is rebuilt and the screen stays as it is.
 */
fun switchToClockSkin(updateType: BackgroundType) {
    val skin = BaseApplication.getInstance().loadSkin()
    // ClockSettingsStore reads these static fields, so they are assigned before a new instance is created.
    ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
    ClockSettingsStore.resources = BaseApplication.getInstance().resources
    this.appSetting = ClockSettingsStore()
    if (skin != null) {
        applySkin(skin, updateType)
        SPUtils.getInstance().put("current_is_theme", false)
        BaseApplication.clockType = ThemeOrClockType.TYPE_CLOCK
        viewBinding.clockContainer.visibility = View.VISIBLE
        viewBinding.infoBar.root.visibility = View.VISIBLE
        viewBinding.tvClockText.visibility = if (appSetting.isShowClockText()) View.VISIBLE else View.INVISIBLE
        if (appSetting.showStatusIcon()) {
            viewBinding.indicatorText.visibility = View.VISIBLE
        } else {
            viewBinding.indicatorText.visibility = View.INVISIBLE
        }
        viewBinding.themeManageView.visibility = View.GONE

        viewModel.loadWeather()
        viewModel.initTime()
        viewModel.stopVoiceRecord()
        // Resumes a video player that exists but is not playing.
        viewBinding.videoView.videoPlayer?.let {
            if (!it.isPlaying) {
                it.playWhenReady = true
            }
        }
        // getSystemService(Class) needs API 23 (M), hence the branch; the capacity property is the
        // battery level as a percentage.
        val batteryLevel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(BatteryManager::class.java)
        } else {
            getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        }).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        viewBinding.infoBar.batteryView.setPower(batteryLevel)
    }
}

/**
 * Setup order matters: binding and settings store first, then the saved skin or theme, then
 * gestures, listeners, observers and the background receivers.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ClockActivityBinding.inflate(layoutInflater).also { viewBinding = it }
    setContentView(viewBinding.root)
    // ClockSettingsStore's static prefs and resources must be in place before the instance is created and
    // before applyStoredSkin reads settings.
    ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
    ClockSettingsStore.resources = BaseApplication.getInstance().resources
    this.appSetting = ClockSettingsStore()
    applyStoredSkin()
    // The detector gets events only through onTouchEvent below.
    GestureHandler(this).also { this.gestureDetector = GestureDetectorCompat(this, it) }
    // Each shared listener class takes an integer that picks which action it performs.
    viewBinding.indicatorText.setOnClickListener(ClockClickListener(this, 0))
    viewBinding.topLeftButton.setOnClickListener(ClockActivityClickListener(this, 0))
    viewBinding.topRightButton.setOnClickListener(ClockClickListener(this, 1))

    // Debounced by 500 ms, so further taps on the settings button within half a second of a
    // handled tap are ignored.
    ClickUtils.applySingleDebouncing(
        viewBinding.settingsButton,
        500L,
        ClockActivityClickListener(this, 1)
    )

    viewBinding.modeButton.setOnClickListener(ClockClickListener(this, 2))
    viewBinding.shareButton.setOnClickListener(ClockActivityClickListener(this, 2))
    viewBinding.soundButton.setOnClickListener(ClockClickListener(this, 3))
    viewBinding.infoBar.themeText.setOnClickListener(ClockActivityClickListener(this, 3))
    viewBinding.firstLaunchHint.setOnClickListener(ClockClickListener(this, 4))
    // On the first touch the hint is shown and DelayedStartRunnable is posted on the root view to
    // run after 8 seconds.
    if (viewModel.isFirstTouch()) {
        viewBinding.firstLaunchHint.visibility = View.VISIBLE
        viewBinding.root.postDelayed(
            DelayedStartRunnable(this),
            8000L
        )
    } else {
        viewBinding.firstLaunchHint.visibility = View.GONE
    }

    // Seeds the calendar and the weekday and date values, then runs the ticker once right away
    // instead of waiting for its first scheduled run.
    with(viewModel) {
        //初始化
        current = Calendar.getInstance()
        updateWeekday(current)
        updateDate(current)
        clockTicker.run()
    }
    // The integer given to each observer class picks which LiveData value it handles.
    viewModel.clockText.observe(this@ClockActivity, ClockActivityObserver(this, 2))
    viewModel.weekday.observe(this@ClockActivity, ClockTimeAndDownloadObserver(this, 2))
    viewModel.date.observe(this@ClockActivity, ClockActivityObserver(this, 3))
    viewModel.time.observe(this@ClockActivity, ClockTimeAndDownloadObserver(this, 3))
    viewModel.skinType.observe(this@ClockActivity, ClockActivityObserver(this, 4))
    viewModel.backgroundDownloadState.observe(this@ClockActivity, ClockTimeAndDownloadObserver(this, 4))
    viewModel.toggledClockSetting.observe(this@ClockActivity, ClockActivityObserver(this, 5))
    viewModel.previewSkinType.observe(this@ClockActivity, ClockTimeAndDownloadObserver(this, 5))
    viewModel.clockSize.observe(this@ClockActivity, ClockActivityObserver(this, 6))
    viewModel.weather.observe(this@ClockActivity, ClockActivityObserver(this, 0))
    viewModel.appUpdate.observe(this@ClockActivity, ClockTimeAndDownloadObserver(this, 0))
    // Called after the appUpdate observer is registered.
    viewModel.checkAppUpdate()
    viewModel.volumeLevel.observe(this@ClockActivity, ClockActivityObserver(this, 1))
    viewModel.themeDownloadState.observe(this@ClockActivity, ClockTimeAndDownloadObserver(this, 1))
    viewModel.isOriginal()
    // Theme mode does not need this call, because applyTheme already calls loadWeather.
    if (BaseApplication.clockType == ThemeOrClockType.TYPE_CLOCK) {
        viewModel.loadWeather()
    }
    // Restores the saved white-noise choice from JSON; with no stored string nothing plays.
    val str = SPUtils.getInstance().getString("home_white_noise")
    val fromJson = if (!(TextUtils.isEmpty(str))) {
        WhiteNoiseJsonAdapter(AppState.moshi()).fromJson(str)
    } else {
        null
    }
    // VIP users keep any item, while other users keep only items not marked VIP; a VIP-only item
    // is dropped for them.
    val audioUrl = if (UserSession.isVip() || fromJson?.isVip != true) {
        fromJson
    } else {
        null
    }
    Objects.toString(audioUrl)
    audioUrl?.let {
        viewBinding.videoView.play(it.audioLocalUrl)
    }

    // The receiver gets battery changes, and the level listener set just after it forwards them.
    val intentFilter = IntentFilter()
    intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
    BatteryPowerReceiver().also { this@ClockActivity.batteryReceiver = it }
    registerReceiver(batteryReceiver, intentFilter)
    BatteryLevelListener(this@ClockActivity).also { batteryReceiver.levelListener = it }
    NetworkReconnectListener().also { this@ClockActivity.networkListener = it }
    NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    /**
     * Releases the video view and removes both listeners registered at the end of onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.videoView.release()
        unregisterReceiver(batteryReceiver)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)

    }

    /**
     * Pauses media, cancels every pending delayed task and pauses the current theme view; onResume
     * restarts them.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.videoView.pause()
        handler.removeCallbacksAndMessages(null)
        viewBinding.themeManageView.currentThemeView?.pause()
    }

    /**
     * Reapplies settings and media when the screen returns, and schedules the 10-second task again
     * because onPause removed it.
     */
    override fun onResume() {
        super.onResume()
        clockView?.setAppSetting(appSetting)
        viewModel.selectClockText()
        clockView?.setAppSetting(appSetting)
        // Hiding the date wins; when neither setting applies, the date keeps its current
        // visibility.
        if (appSetting.hideDate()) {
            viewBinding.infoBar.dateText.visibility = View.GONE
        } else if (appSetting.showDateInfo()) {
            viewBinding.infoBar.dateText.visibility = View.VISIBLE
        }
        // Restarts audio and video players that exist but are paused.
        viewBinding.videoView.mediaPlayer?.let {
            if (!it.isPlaying){
                it.start()
            }
        }
        viewBinding.videoView.videoPlayer?.let {
            if (!it.isPlaying) {
                it.playWhenReady = true
            }
        }
        handler.postDelayed(
            ClockActivityTask(this, 1),
            10000L
        )

        // A non-VIP user whose 24-hour theme unlock has expired while away goes back through
        // applyStoredSkin, which shows the preview dialog again.
        val isCacheThemes = isThemeRecentlyCached()
        if (!UserSession.isVip() && SPUtils.getInstance()
                .getBoolean("current_is_theme") && !isCacheThemes
        ) {
            applyStoredSkin()
        }
        // For visualization themes recording is stopped before it is started again, so the
        // recorder is not started twice; it starts only when the microphone is granted.
        if (SPUtils.getInstance().getBoolean("current_is_theme")) {
            if (viewBinding.themeManageView.themeType === ClockThemeType.THEME_VISUALIZATION) {
                viewModel.stopVoiceRecord()
                if (PermissionUtils.isGranted("MICROPHONE")) {
                    viewModel.startVoiceRecord()
                }
            }

        }

    }

    /**
     * Every event goes on to the gesture detector after the handling below, and the result of the
     * base method is returned.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            // A new touch cancels pending delayed tasks.
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacksAndMessages(null)
            }

            // Lifting the finger hides the brightness and volume UI and starts a new 10-second
            // delay.
            MotionEvent.ACTION_UP -> {
                viewBinding.brightnessPanel.visibility = View.GONE
                viewBinding.brightnessBar.visibility = View.INVISIBLE
                viewBinding.volumeBar.visibility = View.INVISIBLE
                handler.postDelayed(ClockActivityTask(this, 0), 10000L)
            }
        }
        gestureDetector?.onTouchEvent(motionEvent)
        return super.onTouchEvent(motionEvent)
    }

    /**
     * Single tap, double tap and long press all toggle the control overlay; vertical drags that
     * start below the action bar change window brightness.
     */
    inner class GestureHandler(val activity: ClockActivity) : GestureDetector.SimpleOnGestureListener() {
        private var startedRightSide = false
        private var startedBelowBar = false
        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            toggleOverlay()
            return true
        }

        /**
         * Points the static settings at the preference store again and reads the swipe setting
         * (default true) before each gesture; returning false leaves the start flags from the
         * previous gesture unchanged.
         */
        override fun onDown(motionEvent: MotionEvent): Boolean {
            ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
            ClockSettingsStore.resources = BaseApplication.getInstance().getResources()
            val resources: Resources? = ClockSettingsStore.resources
            val swipeKey: String? =
                resources?.getString(R.string.config_pref_swipe_enabled)
            val prefs: SPUtils? = ClockSettingsStore.prefs
            val swipeEnabled = ((if ((resources == null) || (swipeKey == null) || (prefs == null)) {
                null
            } else {
                prefs.getBoolean(swipeKey, true)
            }) ?: true)
            if (!swipeEnabled) {
                return false
            }
            // startedRightSide also needs the touch to be right of the screen middle by more than
            // 10 dp, so it is never true without startedBelowBar.
            startedBelowBar = motionEvent.y >= BarUtils.getActionBarHeight().toFloat()
            startedRightSide =
                (motionEvent.y >= BarUtils.getActionBarHeight().toFloat() && motionEvent.x > (((ScreenUtils.getAppScreenWidth() / 2)) + SizeUtils.dp2px(
                    10f
                )))
            // Captures the brightness that this gesture's drag offset is added to.
            windowBrightness = BrightnessUtils.getWindowBrightness(activity.getWindow())
            this@ClockActivity.gestureStarted = true
            return true
        }

        override fun onLongPress(motionEvent: MotionEvent) {
            toggleOverlay()
        }

        /**
         * The detector can pass null events; then the scroll is not handled.
         */
        override fun onScroll(startEvent: MotionEvent?, currentEvent: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (startEvent == null || currentEvent == null) {
                return false
            }
            ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
            ClockSettingsStore.resources = BaseApplication.getInstance().getResources()
            val resources: Resources? = ClockSettingsStore.resources
            val swipeKey: String? =
                resources?.getString(R.string.config_pref_swipe_enabled)
            val prefs: SPUtils? = ClockSettingsStore.prefs
            val swipeEnabled = if ((resources == null) || (swipeKey == null) || (prefs == null)) {
                null
            } else {
                prefs.getBoolean(swipeKey, true)
            }
            // A null result, when the resources or prefs are missing, counts as enabled here; only
            // an explicit false stops the scroll.
            if (swipeEnabled == false){
                return false
            }
            // Because startedRightSide implies startedBelowBar, this returns false exactly when
            // the touch began above the action bar.
            if (!startedBelowBar && !startedRightSide) {
                return false
            }
            if (this@ClockActivity.gestureStarted) {
                // Runs only on the first scroll step of a gesture, so the direction stays fixed
                // until the next onDown.
                this@ClockActivity.verticalScroll = Math.abs(distanceX) >= Math.abs(distanceY)
            }
            if (startedBelowBar && !this@ClockActivity.verticalScroll) {
                with(viewBinding) {
                    brightnessPanel.visibility = View.VISIBLE
                    brightnessBar.visibility = View.VISIBLE
                    brightnessIcon.setImageResource(R.drawable.ic_brightness_down)
                }
                // One brightness level per screen height/255 pixels. On a 2400 px screen the step
                // is 9, so dragging up 90 px from 100 gives 110; dragging down lowers it.
                val step = ScreenUtils.getScreenHeight() / 255
                var brightness =
                    (windowBrightness + ((startEvent.y - currentEvent.y) / step.toFloat())).toInt()
                // Values below 0 become 1 and values above 255 become 255.
                if (brightness < 0) {
                    brightness = 1
                } else if (brightness > 255) {
                    brightness = 255
                }
                viewBinding.brightnessBar.max = 255
                viewBinding.brightnessBar.progress = brightness
                BrightnessUtils.setWindowBrightness(activity.getWindow(), brightness)
                // Stored under "brightness" in the same preference store the settings use.
                SPUtils.getInstance("com.blankj.utilcode").put("brightness", brightness)
            }
            // Cleared after every call, so only the first scroll step sets the direction.
            this@ClockActivity.gestureStarted = false
            return true
        }

        override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
            toggleOverlay()
            return true
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
