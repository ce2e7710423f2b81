/*
 * Runs a foreground service that shows a draggable clock window over other apps and refreshes it
 * once per second. onCreate builds the view, the window parameters and the alpha settings from
 * shared preferences. onStartCommand posts the notification, adds the window and starts
 * timeUpdater, a Runnable that keeps rescheduling itself on a main-thread handler. Each tick reads
 * the time, writes changed fields to the digital and flip views, and starts HourlyAlarmService on
 * the hour. GestureListener moves the window on scroll and opens ClockActivity on double tap, and
 * onDestroy stops the ticks, the listener and the window.
 */
package com.dravabex.shizhong.service

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.instacart.library.truetime.TrueTime
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.skin.Skin
import com.dravabex.shizhong.ui.activity.ClockActivity
import com.dravabex.shizhong.ui.view.floatclock.BaseFloatClockView
import config.ClockSettingsStore
import util.DigitExtractor
import w4.DragTouchListener
import java.util.Calendar
import java.util.Locale

class FloatClockService : Service(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These are the base window sizes. onCreate multiplies both by the stored scale, so at scale
     * 1.5 the window is 165dp by 45dp.
     */
    private val widthPx: Int by lazy {
        ConvertUtils.dp2px(110f)
    }

    private val heightPx: Int by lazy {
        ConvertUtils.dp2px(30f)
    }

    /**
     * This stays null when onCreate returns early. onStartCommand reads null as meaning setup did
     * not finish.
     */
    private var floatClockView: BaseFloatClockView? = null

    /**
     * The handler uses the main looper, so timeUpdater runs on the UI thread, where view updates
     * are allowed.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * This preference file supplies the scale and alpha keys. It is opened under the same name
     * that timeUpdater passes to SPUtils.getInstance.
     */
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("com.blankj.utilcode",
            Context.MODE_PRIVATE
        )
    }

    // 上一次刷新时间各个位数
    private var hourTens = 0;      // 时十位
    /**
     * These digits are recomputed on every tick from displayHour, minutes and seconds. The flip
     * view then compares them with its own stored last digits.
     */
    private var hourOnes = 0;      // 时个位
    private var minuteTens = 0;    // 分十位
    private var minuteOnes = 0;    // 分个位
    private var secondTens = 0;    // 秒十位
    private var secondOnes = 0;    // 秒个位

    /**
     * The same instance is reused on every tick. Each tick overwrites its time, and its
     * MILLISECOND field then sets the delay before the next tick.
     */
    private var calendar = Calendar.getInstance()
    private var ratio: Double = 0.0
    /**
     * This flag ensures addView runs only once and that removeView runs only after the view was
     * added.
     */
    private var isViewAdded = false

    private val windowManager: WindowManager by lazy {
        return@lazy getSystemService(WINDOW_SERVICE) as WindowManager
    }

    /**
     * Each run posts itself again, so removing it from the handler ends the chain.
     */
    private val timeUpdater = object : Runnable {
        override fun run() {
                // TrueTime gives network-synced time once it is initialized; until then the device
                // clock is used.
                if (TrueTime.isInitialized()) {
                    calendar.time = TrueTime.now()
                } else {
                    calendar.timeInMillis = System.currentTimeMillis()
                }
                val seconds = calendar.get(Calendar.SECOND)
                val minutes = calendar.get(Calendar.MINUTE)
                val hour = calendar[Calendar.HOUR_OF_DAY]
            
            // 检查时间格式设置，12小时制需要转换小时值
            ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
            ClockSettingsStore.resources = BaseApplication.getInstance().resources
            // If the key string is null, use24HourFormat is null and the hour is kept unchanged,
            // just as when the stored flag is true (its default).
            val timeFormatKey = ClockSettingsStore.resources?.getString(R.string.key_time_format_12)
            val use24HourFormat = timeFormatKey?.let { ClockSettingsStore.prefs?.getBoolean(it, true) }
            // The hour is reduced only when the stored flag is false and the hour is 0 or above 12,
            // e.g. 15 becomes 3 and 0 becomes 12. Hours 1 to 12 pass through unchanged.
            val displayHour = if (use24HourFormat == false && (hour > 12 || hour == 0)) {
                val converted = hour % 12
                if (converted == 0) 12 else converted
            } else {
                hour
            }

            floatClockView?.apply {
                // Each text is set only when its value differs from the one last stored on the
                // view. Hours go to digitalText1, minutes to digitalText3 and seconds to
                // digitalText4.
                clockBinding.digitalClockView.let {
                    if (displayHour >= 0 && it.lastHour != displayHour) {
                        it.lastHour = displayHour
                        it.digitalClockBinding.digitalText1.setText(String.format(
                            Locale.ENGLISH,
                            "%02d",
                            displayHour
                        ))
                    }
                    if (minutes >= 0 && it.lastMinute != minutes) {
                        it.lastMinute = minutes
                        it.digitalClockBinding.digitalText3.setText(String.format(
                            Locale.ENGLISH,
                            "%02d",
                            minutes
                        ))
                    }
                    if (seconds >= 0 && it.lastSecond != seconds) {
                        it.lastSecond = seconds
                        it.digitalClockBinding.digitalText4.setText(String.format(
                            Locale.ENGLISH,
                            "%02d",
                            seconds
                        ))
                    }
                }
            }

            // 10点前
            if (displayHour < 10) {
                // 1位
                hourTens = 0;
                hourOnes = displayHour;
            } else {
                // displayHour is at least 10 here, so the string has two characters; for "17",
                // positions 0 and 1 are read.
                val hourStr = displayHour.toString()
                hourTens = DigitExtractor.digitAt(hourStr, 0);
                hourOnes = DigitExtractor.digitAt(hourStr, 1);
            }

            // 10分前
            if (minutes < 10) {
                // 1位
                minuteTens = 0;
                minuteOnes = minutes;
            } else {
                // Minutes from 10 to 59 always give a two-character string, so positions 0 and 1
                // are read.
                val minuteStr = minutes.toString()
                minuteTens = DigitExtractor.digitAt(minuteStr, 0);
                minuteOnes = DigitExtractor.digitAt(minuteStr, 1);
            }

            // 10秒前
            if (seconds < 10) {
                // 1位
                secondTens = 0;
                secondOnes = seconds;
            } else {
                val secondStr = seconds.toString()
                secondTens = DigitExtractor.digitAt(secondStr, 0);
                secondOnes = DigitExtractor.digitAt(secondStr, 1);
            }

            // 翻页时钟：首次直接显示，变化时从前一个数字翻页
            floatClockView?.apply {
                // Each flip layout keeps its last digit, with -1 meaning nothing is shown yet, and
                // the first tick sets the digit directly. When an hour or minute digit changes,
                // the layout is set to one less than the new digit and then turnPage is called
                // with 1.
                clockBinding.pageTurningClockView.let {
                    if (it.lastHourTens == -1) {
                        it.lastHourTens = hourTens
                        it.pageTurningBinding.flipLayout1.setHourNumber(hourTens, true)
                    } else if (it.lastHourTens != hourTens) {
                        it.lastHourTens = hourTens
                        it.pageTurningBinding.flipLayout1.setHourNumber(hourTens - 1, true)
                        it.pageTurningBinding.flipLayout1.turnPage(1, true, false, true)
                    }
                    if (it.lastHourOnes == -1) {
                        it.lastHourOnes = hourOnes
                        it.pageTurningBinding.flipLayout2.setHourNumber(hourOnes, true)
                    } else if (it.lastHourOnes != hourOnes) {
                        it.lastHourOnes = hourOnes
                        it.pageTurningBinding.flipLayout2.setHourNumber(hourOnes - 1, true)
                        it.pageTurningBinding.flipLayout2.turnPage(1, true, false, true)
                    }
                    if (it.lastMinuteTens == -1) {
                        it.lastMinuteTens = minuteTens
                        it.pageTurningBinding.flipLayout3.setNumber(minuteTens)
                    } else if (it.lastMinuteTens != minuteTens) {
                        it.lastMinuteTens = minuteTens
                        it.pageTurningBinding.flipLayout3.setNumber(minuteTens - 1)
                        it.pageTurningBinding.flipLayout3.turnPage(1, true, false, true)
                    }
                    if (it.lastMinuteOnes == -1) {
                        it.lastMinuteOnes = minuteOnes
                        it.pageTurningBinding.flipLayout4.setNumber(minuteOnes)
                    } else if (it.lastMinuteOnes != minuteOnes) {
                        it.lastMinuteOnes = minuteOnes
                        it.pageTurningBinding.flipLayout4.setNumber(minuteOnes - 1)
                        it.pageTurningBinding.flipLayout4.turnPage(1, true, false, true)
                    }
                    if (it.lastSecondTens == -1) {
                        it.lastSecondTens = secondTens
                        it.pageTurningBinding.flipLayout5.setNumber(secondTens)
                    } else if (it.lastSecondTens != secondTens) {
                        // The two second layouts have no turnPage call: a changed digit is simply
                        // set with setNumber.
                        it.lastSecondTens = secondTens
                        it.pageTurningBinding.flipLayout5.setNumber(secondTens)
                    }
                    if (it.lastSecondOnes == -1) {
                        it.lastSecondOnes = secondOnes
                        it.pageTurningBinding.flipLayout6.setNumber(secondOnes)
                    } else if (it.lastSecondOnes != secondOnes) {
                        it.lastSecondOnes = secondOnes
                        it.pageTurningBinding.flipLayout6.setNumber(secondOnes)
                    }
                }
            }

            // 整点自动播报
            if (seconds == 0 && minutes == 0) {
                if (!ScreenUtils.isScreenLock()) {
                    try {
                        val context = BaseApplication.getInstance()
                        val intent = Intent(context, HourlyAlarmService::class.java)
                        intent.putExtra("speakHour", hour)
                        // From Android O onward, starting a service from the background must go
                        // through startForegroundService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(intent)
                        } else {
                            startService(intent)
                        }
                    } catch (ignored: Exception) {}
                }
            }

            val updateTimeMillis = SystemClock.uptimeMillis()
            // This targets the next whole second. For example, a tick at 10:00:05.300 posts 700 ms
            // later, which keeps ticks aligned to second boundaries.
            val postTimeMillis = updateTimeMillis + 1000 - calendar.get(Calendar.MILLISECOND)
            handler.postAtTime(this, postTimeMillis)
        }
    }

    /**
     * These parameters are built in onCreate, passed to addView in onStartCommand, and changed in
     * place by GestureListener.onScroll.
     */
    private var layoutParams: WindowManager.LayoutParams? = null

    private var scale = 1F

    /**
     * Both onCreate and onStartCommand post this notification under id 4. On Android O and later
     * it uses the channel that onCreate creates.
     */
    private fun createNotification(): Notification {

        return NotificationCompat.Builder(this, "channel_float_clock")
            .setContentTitle(getString(R.string.float_clock_service_name))
            .setContentText(getString(R.string.float_clock_click_text))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher))
            .build()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        // The channel id must match the one used in createNotification; it is created first, since
        // the notification may be posted just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE)
            if (manager is NotificationManager) {
                val name = getString(R.string.app_name)
                // Low importance shows the notification without sound.
                val channel = NotificationChannel(
                    "channel_float_clock",
                    name,
                    NotificationManager.IMPORTANCE_LOW
                )
                manager.createNotificationChannel(channel)
            }
        }
        // Without overlay permission, startForeground is still called before stopSelf, so a start
        // made with startForegroundService gets its required call. floatClockView is left null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                startForeground(4, createNotification())
                stopSelf()
                return
            }
        }

        floatClockView = BaseFloatClockView(this.applicationContext)

        // The GestureDetector, handed to DragTouchListener, turns touches into the taps, double
        // taps and scrolls handled by GestureListener.
        val gestureDetector = GestureDetector(this, GestureListener())
        floatClockView?.setOnTouchListener(
            DragTouchListener(this, gestureDetector)
        )

        this.layoutParams = WindowManager.LayoutParams().apply {
            // TYPE_APPLICATION_OVERLAY is required for overlay windows from Android O; older
            // versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                type = WindowManager.LayoutParams.TYPE_PHONE
            }
            // The scale is applied only here, to the size and the starting x. For example, scale 2
            // gives a window 220dp wide.
            scale = prefs.getFloat(
                "key_floating_clock_scale",
                1F
            )
            format = PixelFormat.RGBA_8888
            width = (widthPx * scale).toInt()
            height = (heightPx * scale).toInt()
            gravity = Gravity.TOP or Gravity.START
            // The window's right edge starts 60dp from the screen's right edge and 40dp below the
            // top.
            x = ScreenUtils.getScreenWidth() - (widthPx * scale).toInt() - SizeUtils.dp2px(60f)
            y = SizeUtils.dp2px(40f)
            // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL passes
            // touches outside the window through to windows behind it.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        // Both alphas default to 1 when they are unset. onSharedPreferenceChanged applies later
        // changes.
        val backgroundAlpha = prefs.getFloat(
            "key_floating_clock_background",
            1f
        )
        val textAlpha = prefs.getFloat(
            "key_floating_clock_text",
            1f
        )
        floatClockView?.setBackgroundAlpha(backgroundAlpha)
        floatClockView?.setTextAlpha(textAlpha)
        // This registration is paired with the key handling in onSharedPreferenceChanged and is
        // undone in onDestroy. Only the two alpha keys are acted on.
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        // The tick chain is stopped first, so no update runs against a removed view.
        handler.removeCallbacks(timeUpdater)
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        if (isViewAdded) {
            windowManager.removeView(floatClockView)
            isViewAdded = false
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == null || sharedPreferences == null) return
        if ("key_floating_clock_background" == key) {
            val alpha = sharedPreferences.getFloat(key, 1f)
            floatClockView?.setBackgroundAlpha(alpha)
        } else if ("key_floating_clock_text" == key) {
            val alpha = sharedPreferences.getFloat(key, 1f)
            floatClockView?.setTextAlpha(alpha)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This runs on every start command, before the view checks.
        startForeground(4, createNotification())

        // A null view means onCreate returned early, for example because overlay permission is
        // missing. onCreate is retried after one second, but the window is only added on a later
        // start command.
        if (floatClockView == null) {
            handler.postDelayed({ onCreate() }, 1000)
            return super.onStartCommand(intent, flags, startId)
        } else {
            // Running once here fills the digits immediately instead of waiting a second, and it
            // also starts the self-rescheduling chain; a chain from an earlier start is dropped.
            handler.removeCallbacks(timeUpdater)
            timeUpdater.run()
            val skin: Skin? = BaseApplication.getInstance().loadSkin()
            // A null skin leaves the view as it is.
            if (skin != null) {
                floatClockView?.setSkin(skin)
            }
            if (!isViewAdded) {
                windowManager.addView(
                    floatClockView,
                    layoutParams
                )
                isViewAdded = true
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * These store the touch point inside the window when the finger goes down. onScroll uses
         * them to keep that same spot under the finger.
         */
        var downX = 0
        var downY = 0
        override fun onDown(e: MotionEvent?): Boolean {
            if (e == null) return false
            downX = e.x.toInt()
            downY = e.y.toInt()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // A single tap only shows a hint; a double tap is needed to open the clock.
            ToastUtils.showShort(getString(R.string.float_clock_double_click_text))
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            //小米后台弹窗权限处理
            if (AppUtils.isAppForeground()) {
                return true
            }
            val toastText = getString(R.string.notice_open_app_for_start_clock)
            val application = BaseApplication.getInstance()
            val topActivity: Activity? = ActivityUtils.getTopActivity()
            // The toast is shown only when a live top activity exists to post it on the UI thread.
            if (topActivity != null && !topActivity.isFinishing) {
                topActivity.runOnUiThread {
                    Toast.makeText(application, toastText, Toast.LENGTH_SHORT).show()
                }
            }

            if (
                RomUtils.isXiaomi()
            ) {
                // checkOpNoThrow is called through reflection with op 10021 for this uid and
                // package. If the call fails, checkOp stays -1, so the permission hint is shown
                // too.
                val opsManager =
                    BaseApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                var checkOp = -1
                try {
                    checkOp = opsManager?.let {
                        val targetMethod = it.javaClass
                            .getMethod(
                                "checkOpNoThrow", Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, String::class.java
                            )
                        targetMethod.invoke(
                            it, 10021,
                            Process.myUid(), BaseApplication.getInstance().packageName
                        ) as Int
                    } ?: -1
                } catch (ignored: Exception) {
                }
                if (checkOp != AppOpsManager.MODE_ALLOWED) {
                    ToastUtils.showShort("请开启后台弹出界面权限")
                }
            }
            // The activity is launched from a service context, which requires
            // FLAG_ACTIVITY_NEW_TASK. It launches whatever the Xiaomi check returned.
            val intent = Intent(applicationContext, ClockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            val params = layoutParams
            if (e1 != null && e2 != null && params != null) {
                // The window position is the raw finger position minus the down offset. For
                // example, rawX 500 with downX 40 gives x 460. For y, the status bar height is
                // also subtracted.
                val newX = e2.rawX.toInt() - downX
                val newY = e2.rawY.toInt() - downY - BarUtils.getStatusBarHeight()
                // Adding the difference is the same as assigning newX and newY directly.
                params.x += newX - params.x
                params.y += newY - params.y
                windowManager.updateViewLayout(floatClockView, params)
            }
            return true
        }
    }
}
