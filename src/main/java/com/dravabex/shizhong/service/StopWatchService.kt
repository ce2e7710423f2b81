/*
 * Runs a stopwatch or a countdown in a foreground service and reports progress to a bound screen.
 * A client binds through LocalBinder, sets listener and calls startStopwatch, which restarts the
 * service with a type extra. onStartCommand then counts up on handler or down with a
 * CountDownTimer, refreshing notification id 1 on each tick. When a countdown ends, notification 2
 * replaces it and the service vibrates repeatedly or plays the chosen ringtone. The bell
 * broadcast, stop() or onDestroy silences it. These paths share their state through fields, so
 * onStartCommand cancels any running ticker before starting another.
 */
package com.dravabex.shizhong.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.VibrateUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.RingTone
import com.dravabex.shizhong.ui.activity.StopWatchActivity
import app.clock.RingToneHolder
import listeners.ErrorListener
import listeners.PreparedListener
import java.io.IOException
import java.util.Locale

class StopWatchService : Service() {

    /**
     * This is set in onCreate; tick notifications and the cancelAll in onDestroy go through it.
     */
    @JvmField
    var notificationManager: NotificationManager? = null
    /**
     * Each startCountdown replaces this timer, and it is cancelled before any new start command is
     * handled.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * It starts at 4, becomes 1 in startStopwatch and 0 when a countdown finishes; changeState can
     * set any value.
     */
    @JvmField
    var state = 4
    private var mediaPlayer: MediaPlayer? = null
    /**
     * A fresh start with an empty mode defaults to timekeeping.
     */
    private var mode: String? = null
    /**
     * This is the countdown length in seconds, used by type 1 and type 3 starts.
     */
    private var initialSeconds = 0
    /**
     * This holds the whole seconds left at the latest countdown tick; a type 2 resume continues
     * from it.
     */
    @JvmField
    var secondsLeft = 0
    /**
     * This is the next value the stopwatch will show, so it runs one ahead of the display.
     */
    private var stopwatchSeconds = 0
    private var receiver: StopWatchBroadcastReceiver? = null
    /**
     * The first onStartCommand creates this handler, and it drives the stopwatch ticks; clearing
     * its callbacks halts timekeeping.
     */
    @JvmField
    var handler: Handler? = null
    /**
     * Every call on the listener is null-safe, so updates are dropped while no client is attached.
     */
    @JvmField
    var listener: StopWatchListener? = null

    /**
     * This handler runs only the vibration loop, on the looper of the thread that created the
     * service.
     */
    private val mainHandler = Handler()
    /**
     * Reposts itself every second, so vibration repeats until stop(), the bell broadcast or the
     * service's end removes it.
     */
    private val vibrateRunnable: Runnable = object : Runnable {
        override fun run() {
            VibrateUtils.vibrate(500)
            mainHandler.postDelayed(this, 1000)
        }
    }
    /**
     * onFinish treats null as the vibration-only name.
     */
    @JvmField
    var ringtoneName: String? = null
    @JvmField
    var whiteNoiseName: String? = null

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder()
    }

    /**
     * A non-empty mode is required, and a null time becomes 0. Starting the service with type 1
     * leads into onStartCommand, which starts the ticker. If starting throws, the exception is
     * caught and the listener is not told.
     */
    fun startStopwatch(mode: String?, time: Int?) {
        if (TextUtils.isEmpty(mode)) {
            return
        }
        this.mode = mode
        initialSeconds = time ?: 0
        state = 1
        try {
            val intent = Intent(this, StopWatchService::class.java)
            intent.putExtra("type", 1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
            listener?.onStateChanged(state)
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The running-timer notification (id 1) posts on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    "channel_stopwatch_countdown",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        receiver = StopWatchBroadcastReceiver()
        // Receives the broadcast from the tap and delete intents of the finished-countdown
        // notification.
        // From Android 14 a receiver registered at run time must say whether other apps may reach
        // it; the bell broadcast comes from this app's own PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, IntentFilter("stop_watch_bell_click"), RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter("stop_watch_bell_click"))
        }
        // One player serves the whole life of the service and is reused by every countdown bell.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        mainHandler.removeCallbacks(vibrateRunnable)
        if (notificationManager != null) {
            notificationManager!!.cancelAll()
        }
        // This pairs with the registration in onCreate.
        unregisterReceiver(receiver)
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only one ticker may run, so any countdown and any queued stopwatch tick are cleared
        // before the new command is read.
        countDownTimer?.cancel()
        if (handler == null) {
            handler = Handler()
        }
        handler?.removeCallbacksAndMessages(null)
        if (intent == null) {
            return START_NOT_STICKY
        }
        // A missing extra gives -1, which reaches the else branch and stops the service.
        val type = intent.getIntExtra("type", -1)
        // Type 2 resumes the current mode from its saved progress; types 1 and 3 start it from the beginning
        when (type) {
            1, 2, 3 -> {
                if (type == 2) {
                    if (mode == "timekeeping") {
                        // The counter is one past the second shown at the pause.
                        startTimekeeping(stopwatchSeconds - 1)
                        return START_STICKY
                    } else if (mode == "countdown") {
                        startCountdown(secondsLeft)
                    }
                    return START_STICKY
                }
                if (TextUtils.isEmpty(mode)) {
                    mode = "timekeeping"
                }
                if (mode == "timekeeping") {
                    startTimekeeping(0)
                } else if (mode == "countdown") {
                    startCountdown(initialSeconds)
                }
            }
            else -> {
                // Unknown types remove the notification and end the service.
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }
        }
        return START_STICKY
    }

    fun startTimekeeping(seconds: Int) {
        stopwatchSeconds = seconds
        // The runnable runs once right away and then reposts itself every 1000 ms on handler.
        // Starting from 0, it shows 00:00 and sets the counter to 1; a second later it shows
        // 00:01. If handler is still null, only the first tick happens.
        object : Runnable {
            override fun run() {
                val time = formatTime(stopwatchSeconds)
                val notification = buildNotification(time)
                if (notificationManager != null) {
                    notificationManager?.notify(1, notification)
                }
                listener?.onProgress(stopwatchSeconds, 0)
                listener?.onStateChanged(1)
                stopwatchSeconds++
                handler?.postDelayed(this, 1000)
            }
        }.run()
        // This uses the same id 1 as the ticks, so later ticks replace its text.
        startForeground(1, buildNotification(formatTime(stopwatchSeconds)))
    }

    fun startCountdown(seconds: Int) {
        // The 51 ms interval keeps the millisecond part sent to onProgress fine-grained;
        // notification 1 is re-posted on every tick.
        countDownTimer = object : CountDownTimer((seconds * 1000).toLong(), 51) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value: 61,230 ms left gives 61 seconds and 230 ms.
                val currentSeconds = millisUntilFinished.toInt() / 1000
                val milliseconds = millisUntilFinished % 1000
                secondsLeft = currentSeconds
                val notification = buildNotification(formatTime(currentSeconds))
                if (notificationManager != null) {
                    notificationManager?.notify(1, notification)
                }
                listener?.onProgress(currentSeconds, milliseconds.toInt())
                listener?.onStateChanged(1)
            }

            override fun onFinish() {
                secondsLeft = 0
                // Notification 1 is removed before the finished-countdown notification goes up as
                // id 2.
                stopForeground(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    manager.createNotificationChannel(
                        NotificationChannel(
                            "channel_stopwatch_bell",
                            getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_LOW
                        )
                    )
                }
                // Tapping or dismissing the bell notification sends the broadcast that
                // StopWatchBroadcastReceiver handles.
                val stopIntent = PendingIntent.getBroadcast(
                    this@StopWatchService, 0,
                    Intent("stop_watch_bell_click"),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
                val notification = NotificationCompat.Builder(
                    this@StopWatchService,
                    "channel_stopwatch_bell"
                )
                    .setContentTitle(getString(R.string.qn_stop_watch_mode_clock))
                    .setContentText(getString(R.string.qn_stop_watch_countdown_done_tips))
                    .setTicker(getString(R.string.qn_stop_watch_countdown_done_tips))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_logo))
                    .setContentIntent(stopIntent)
                    .setDeleteIntent(stopIntent)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MAX)
                    .build()
                startForeground(2, notification)
                state = 0
                // The listener sees zero progress, then state 0, then onFinished, in that order.
                listener?.onProgress(secondsLeft, 0)
                listener?.onStateChanged(state)
                listener?.onFinished()
                if (ringtoneName == null) {
                    ringtoneName = "震动"
                }
                // The vibration-only name vibrates now and starts vibrateRunnable a second later.
                if ("震动" == ringtoneName) {
                    VibrateUtils.vibrate(500)
                    mainHandler.postDelayed(vibrateRunnable, 1000)
                } else {
                    var ringTone: RingTone? = null
                    val ringTones = RingToneHolder.ringTones
                    // The first ringtone with a matching name wins. A missing list, no match or a
                    // missing file gives neither sound nor vibration.
                    if (ringtoneName != null && ringTones != null) {
                        for (tone in ringTones) {
                            if (tone.name == ringtoneName) {
                                ringTone = tone
                                break
                            }
                        }
                    }
                    if (ringTone != null && FileUtils.isFileExists(ringTone.audioLocalUrl)) {
                        VibrateUtils.vibrate(500)
                        if (mediaPlayer != null) {
                            // reset clears any earlier bell so setDataSource is allowed; failures
                            // here are caught and ignored.
                            mediaPlayer?.reset()
                            try {
                                mediaPlayer?.setDataSource(ringTone.audioLocalUrl)
                                mediaPlayer?.prepareAsync()
                                mediaPlayer?.setOnPreparedListener(PreparedListener(this@StopWatchService))
                                mediaPlayer?.setOnErrorListener(ErrorListener)
                            } catch (e: IllegalStateException) {
                            } catch (e: IOException) {
                            }
                        }
                    }
                }
            }
        }
        countDownTimer?.start()
        // This shows the full length right away: 90 seconds appears as 01:30 until the first tick.
        startForeground(1, buildNotification(formatTime(seconds)))
    }

    /**
     * Below one hour the result is mm:ss, otherwise hh:mm:ss: 125 gives 02:05 and 3725 gives
     * 01:02:05. Locale.ENGLISH keeps ASCII digits.
     */
    fun formatTime(seconds: Int): String {
        val hours = seconds / 3600
        val remainingSeconds = seconds % 3600
        val mins = remainingSeconds / 60
        val secs = remainingSeconds % 60
        return if (hours == 0) {
            String.format(Locale.ENGLISH, "%02d:%02d", mins, secs)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, mins, secs)
        }
    }

    /**
     * Any mode other than timekeeping gets the countdown title. Tapping the notification opens
     * StopWatchActivity.
     */
    fun buildNotification(time: String): Notification {
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, StopWatchActivity::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        // "channel_stopwatch_countdown" is created in onCreate.
        return NotificationCompat.Builder(this, "channel_stopwatch_countdown")
            .setContentTitle(
                getString(
                    if (mode == "timekeeping") {
                        R.string.qn_stop_watch_mode_clock
                    } else {
                        R.string.qn_stop_watch_mode_countdown
                    }
                )
            )
            .setContentText(getString(R.string.qn_stop_watch_notify_content, time))
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.ic_logo)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_logo))
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * This only records and reports the state; timers and notifications are left as they are.
     */
    fun changeState(state: Int) {
        this.state = state
        listener?.onStateChanged(state)
    }

    /**
     * This halts the ticker, the bell sound and the vibration, then removes the foreground
     * notification and ends the service.
     */
    fun stop() {
        countDownTimer?.cancel()
        handler?.removeCallbacksAndMessages(null)
        mediaPlayer?.stop()
        mainHandler.removeCallbacks(vibrateRunnable)
        stopForeground(true)
        stopSelf()
    }

    /**
     * A bound client gets the service object itself, so it can call the public methods and set
     * listener directly.
     */
    inner class LocalBinder : Binder() {
        val service: StopWatchService
            get() = this@StopWatchService
    }

    /**
     * On the bell action, the receiver silences sound and vibration, removes notification 2 and
     * ends the service.
     */
    inner class StopWatchBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if ("stop_watch_bell_click" == intent.action) {
                mediaPlayer?.stop()
                mainHandler.removeCallbacks(vibrateRunnable)
                stopForeground(true)
                stopSelf()
            }
        }
    }

    /**
     * seconds is always whole seconds. milliseconds is the remainder below one second on countdown
     * ticks and 0 on every other call.
     */
    interface StopWatchListener {
        fun onProgress(seconds: Int, milliseconds: Int)
        fun onFinished()
        fun onStateChanged(state: Int)
    }
}
