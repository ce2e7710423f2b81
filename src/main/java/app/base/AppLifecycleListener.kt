/*
 * Shows or hides a floating clock and a splash ad as the whole app moves between background and
 * foreground. onBackground stores the time the app left in application.startTime, then may start
 * FloatClockService if the saved preference enables it and the permission check passes.
 * onForeground stops that service and measures how long the app was away using
 * application.startTime and endTime. For non-VIP users it may then open SplashActivity.
 * AdSettings.adEnabled is shared state that can block that splash once.
 */
package app.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import app.ads.AdSettings
import app.clock.UserSession
import config.ClockSettingsStore
import app.floating.FloatViewManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.service.FloatClockService
import com.dravabex.shizhong.ui.activity.SplashActivity
import util.LogUtils

class AppLifecycleListener(val application: BaseApplication) :
    Utils.OnAppStatusChangedListener {

    override fun onBackground(activity: Activity) {
        // 进入后台时计时
        application.startTime = System.currentTimeMillis()
        // While isReady is false, the call only sets it to true and returns, so the timestamp
        // above is still kept but no floating window starts.
        if (!application.isReady) {
            application.isReady = true
            return
        }
        // Prefs and resources are set on the store before the flag is read; a null prefs reads as
        // false.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.getInstance().resources
        // 权限检查
        val isOpenFloating = ClockSettingsStore.prefs?.getBoolean("IS_OPEN_FLOATING", false) ?: false
        if (isOpenFloating && FloatViewManager.checkPermission(application)) {
            // 打开悬浮窗口
            try {
                // From API 26 on, a service started from the background has to go through
                // startForegroundService. A failed start is only logged, so going to background
                // never crashes here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    application.startForegroundService(
                        Intent(
                            application,
                            FloatClockService::class.java
                        )
                    )
                } else {
                    application.startService(Intent(application, FloatClockService::class.java))
                }
            } catch (e: Exception) {
                LogUtils.log("", e)
            }
        }
    }

    override fun onForeground(activity: Activity) {
        // 关闭悬浮窗口
        application.stopService(Intent(application, FloatClockService::class.java))

        // 付费用户不弹开屏广告
        if (UserSession.isVip()) {
            return
        }

        // With no top activity the method ends here, and adEnabled is not reset.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        // If the app comes back onto SplashActivity itself, no second splash is launched.
        if (topActivity !is SplashActivity) {
            application.endTime = System.currentTimeMillis()
            val time = application.endTime - application.startTime
            // 切换过长
            if (time > 10000 && AdSettings.adEnabled) {
                //  显示开屏广告
                val intent = Intent(BaseApplication.getInstance(), SplashActivity::class.java)
                // The start comes from the application context, not an activity, so
                // FLAG_ACTIVITY_NEW_TASK is needed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("isNextToMain", false)
                application.startActivity(intent)
            }
        }
        // Reset after each non-VIP foreground that has a top activity, so setting it false
        // elsewhere skips only the next check.
        AdSettings.adEnabled = true
    }
}
