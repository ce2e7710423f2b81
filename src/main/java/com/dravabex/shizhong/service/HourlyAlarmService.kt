/*
 * Announces the current hour from a short-lived foreground service. Each start command carries the
 * hour in an extra, posts a low-importance notification on the channel made in onCreate, checks
 * the enabled and do-not-disturb settings through ClockSettingsStore, then plays a bundled asset
 * for that hour. Audio goes through the MediaPlayer held in AlarmSounds, which every announcement
 * reuses and onDestroy releases. A lambda that removes the foreground notification is handed to
 * the completion listener.
 */
package com.dravabex.shizhong.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.support.AlarmSounds
import support.AudioEndListener
import support.AudioPreparedListener
import app.ui.widgets.VideoErrorListener
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.ui.activity.ClockActivity
import config.ClockSettingsStore
import java.io.IOException

class HourlyAlarmService : Service() {

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // On Android 8 and later, notifications posted with the id channel_hourly_alarm need this
        // channel; creating it again with the same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(
                    "channel_hourly_alarm",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is shared through AlarmSounds. Nulling it makes the next playHourly build a
        // fresh player instead of touching a released one.
        AlarmSounds.mediaPlayer?.release()
        AlarmSounds.mediaPlayer = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra gives -1 and a null intent gives 0. With do-not-disturb on, -1 passes
        // the hour <= 8 test and exits there; otherwise it fails the 0..23 check in playHourly.
        val hour = intent?.getIntExtra("speakHour", -1) ?: 0
        val contentText = getString(R.string.now_time_content, hour)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, Intent(this, ClockActivity::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        val notification = NotificationCompat.Builder(this, "channel_hourly_alarm")
            .setContentTitle(getString(R.string.qn_alarm_notify_hour_title))
            .setContentText(contentText)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentIntent(pendingIntent)
            .build()
        // This is posted before any check, so every path, including the early returns below, calls
        // startForeground first.
        startForeground(3, notification)
        if (intent == null) {
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        // ClockSettingsStore reads from these static fields, so they must be set before the instance is
        // built.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.instance.resources
        val appConfig = ClockSettingsStore()
        val isNowTimeEnabled = appConfig.isNowTimeEnabled()
        val isDoNotDisturb = appConfig.isDoNotDisturb()
        if (!isNowTimeEnabled) {
            stopSelf()
            return START_NOT_STICKY
        }
        // The quiet window is 22 through 8 inclusive: hour 23 or 8 stays silent, while 9 and 21
        // play.
        if (isDoNotDisturb && (hour >= 22 || hour <= 8)) {
            stopSelf()
            return START_NOT_STICKY
        }
        // This returns once preparation is queued. The notification stays until the completion
        // callback runs stopForeground.
        playHourly(hour) { stopForeground(true) }
        return super.onStartCommand(intent, flags, startId)
    }

    // Plays the asset announcing the given hour; the preference picks which set of audio files is used
    private fun playHourly(hour: Int, onAudioEnd: () -> Unit) {
        // This keeps the hour a valid index into the path lists.
        if (hour in 0..23) {
            // An IllegalStateException or IOException from the player or the asset is caught and
            // ignored, so the hour is skipped without sound.
            try {
                ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
                ClockSettingsStore.resources = BaseApplication.instance.resources
                val key = ClockSettingsStore.resources?.getString(R.string.sp_key_hourly_audio)
                // A missing resource key or stored value counts as true, so the default paths are
                // used unless the preference is explicitly false.
                val useDefault = if (key != null) ClockSettingsStore.prefs?.getBoolean(key, true) else null
                val audioPath = if (useDefault ?: true) {
                    AlarmSounds.defaultAudioPaths[hour]
                } else {
                    AlarmSounds.alternateAudioPaths[hour]
                }
                if (AlarmSounds.mediaPlayer == null) {
                    AlarmSounds.mediaPlayer = MediaPlayer()
                }
                // Stopping and then resetting brings a player that may still hold the previous
                // hour back to the idle state, where setDataSource is allowed.
                if (AlarmSounds.mediaPlayer?.isPlaying == true) {
                    AlarmSounds.mediaPlayer?.stop()
                }
                AlarmSounds.mediaPlayer?.reset()
                AlarmSounds.mediaPlayer?.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
                // The offset and length limit playback to this asset's range in the descriptor,
                // which is closed once setDataSource has taken it.
                val descriptor = BaseApplication.instance.assets.openFd(audioPath)
                AlarmSounds.mediaPlayer?.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )
                descriptor.close()
                // Preparation runs asynchronously; what happens when the player is ready is left
                // to AudioPreparedListener, registered next.
                AlarmSounds.mediaPlayer?.prepareAsync()
                AlarmSounds.mediaPlayer?.setOnPreparedListener(AudioPreparedListener)
                AlarmSounds.mediaPlayer?.setOnCompletionListener(AudioEndListener(onAudioEnd))
                AlarmSounds.mediaPlayer?.setOnErrorListener(VideoErrorListener.PASS_THROUGH)
            } catch (e: IllegalStateException) {
            } catch (e: IOException) {
            }
        }
    }
}
