package com.dravabex.shizhong.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.clock.adapter.CountdownSceneAdapter
import app.listener.ClickDispatcher
import app.listener2.StopWatchClickListener
import app.listener2.StopWatchTabClickListener
import app.listener2.StopWatchMusicEndListener
import app.listener2.StopWatchPageScrollListener
import app.listener2.StopWatchStartAction
import app.listener2.StopWatchTouchListener
import app.ui.ResultDialog
import app.ui.binding.StopWatchBinding
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseActivity
import com.dravabex.shizhong.entity.CountDownPromptType
import com.dravabex.shizhong.entity.CountdownScene
import com.dravabex.shizhong.entity.WhiteNoise
import com.dravabex.shizhong.service.StopWatchService
import com.dravabex.shizhong.ui.view.DigitalWheelView
import com.dravabex.shizhong.ui.view.LooperLayoutManager
import java.util.Locale

/**
 * The stopwatch screen: a count-up timer on one tab, and on the other a countdown from a preset
 * scene or from a custom time set on three wheels. The timing itself runs in StopWatchService,
 * which this screen binds and listens to; the clicks are handled by StopWatchClickListener (start,
 * pause and resume, white noise, ringtone, back to the custom page) and StopWatchTabClickListener
 * (tabs and reset).
 */
class StopWatchActivity : BaseActivity(), StopWatchService.StopWatchListener {

    /**
     * presetScenes is a getter, so each read builds a new list of new scenes. Times are seconds,
     * e.g. 25 * 60 = 1500.
     */
    companion object {
        const val MODE_TIMEKEEPING = "timekeeping"
        const val MODE_COUNTDOWN = "countdown"

        /** The preset countdown scenes, shown after the custom time page. */
        val presetScenes: List<CountdownScene>
            get() = listOf(
                CountdownScene("番茄钟", countdownSecond = 25 * 60L),
                CountdownScene("午休", countdownSecond = 30 * 60L),
                CountdownScene("冥想", countdownSecond = 10 * 60L),
                CountdownScene("泡面", countdownSecond = 3 * 60L),
                CountdownScene("运动", countdownSecond = 45 * 60L),
            )
    }

    lateinit var binding: StopWatchBinding

    /** The bound service, or null until it is connected. */
    @JvmField
    var stopWatchService: StopWatchService? = null

    @JvmField
    var layoutManager: LooperLayoutManager? = null

    /** The tab shown: MODE_TIMEKEEPING or MODE_COUNTDOWN. */
    @JvmField
    var mode = MODE_TIMEKEEPING

    @JvmField
    var isTimekeeping = false

    @JvmField
    var isCountingDown = false

    @JvmField
    var isRunning = false

    /** The scene list shows the custom time page; it is the first page. */
    @JvmField
    var isCustomCountdown = true

    /** The snapped page of the scene list; 0 is the custom time page, 1 the first scene. */
    @JvmField
    var currentPage = 0

    /** The custom time page with the hour, minute and second wheels. */
    @JvmField
    var customTimeView: View? = null

    /** Turning a wheel stops the scene list from scrolling under the finger. */
    @JvmField
    var lockPickerOnTouch = true

    /** A white noise is chosen, so it starts again each time it ends. */
    var keepPlaying = false

    private var whiteNoisePath: String? = null

    /** The preset scenes; Java reads it through getSceneAdapter(). */
    val sceneAdapter: CountdownSceneAdapter by lazy { CountdownSceneAdapter() }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A host that answers the bind without this service's binder leaves the screen
            // without timing.
            val service = (binder as? StopWatchService.LocalBinder)?.service ?: return
            stopWatchService = service
            // Cleared again in onDestroy, so the service stops calling this screen once it is
            // gone.
            service.listener = this@StopWatchActivity
            // Also runs on connect, so the ringtone and white-noise names show as soon as the
            // service is known.
            refreshState()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            stopWatchService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StopWatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar arrow goes through onBackPressed, so it asks first, as the back key does.
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
        initSceneList()
        // The countdown display reads 0 until a countdown starts.
        binding.countdownView.setText(0)
        binding.musicView.onPlaybackCompleteListener = StopWatchMusicEndListener(this)

        // startTimer calls StopWatchClickListener index 0 directly, so 0 must stay the start
        // button's action.
        binding.imageView.setOnClickListener(StopWatchClickListener(this, 0))
        binding.resetView.setOnClickListener(StopWatchTabClickListener(this, 1))
        binding.circleRotateView.setOnClickListener(StopWatchClickListener(this, 2))
        binding.thirdImageView.setOnClickListener(StopWatchClickListener(this, 3))
        binding.fourthImageView.setOnClickListener(StopWatchClickListener(this, 4))
        binding.leftLayout.setOnClickListener(StopWatchTabClickListener(this, 0))
        binding.rightLayout.setOnClickListener(StopWatchTabClickListener(this, 2))

        // Until onServiceConnected runs, stopWatchService is null and every ?. call on it is
        // skipped.
        bindService(Intent(this, StopWatchService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        // The white-noise rotation repeats forever, so it is cancelled along with the player.
        binding.circleRotateView.animator?.cancel()
        binding.musicView.release()
        // Cleared before unbinding, so a tick arriving after this does not reach a destroyed
        // screen.
        stopWatchService?.listener = null
        unbindService(connection)
        super.onDestroy()
    }

    /**
     * While a timer runs or is paused, leaving asks first; leaving stops the timer.
     */
    override fun onBackPressed() {
        // A paused timer still counts as started, so the confirm shows then too.
        if (isTimekeeping || isCountingDown) {
            ResultDialog(
                CountDownPromptType.TYPE_AGAIN_CONFIRM,
                onConfirm = {
                    stopTiming()
                    finish()
                }
            ).show(supportFragmentManager, "ResultDialog")
            return
        }
        super.onBackPressed()
    }

    /**
     * The scene list loops sideways and snaps to one page at a time; the custom time page is its
     * header, so adapter positions count it as page 0.
     */
    private fun initSceneList() {
        val manager = LooperLayoutManager(this, RecyclerView.HORIZONTAL, false)
        layoutManager = manager
        val recyclerView = binding.recyclerCountDownScene
        recyclerView.layoutManager = manager
        recyclerView.adapter = sceneAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(StopWatchPageScrollListener(snapHelper, this))
        sceneAdapter.setOnItemClickListener(ClickDispatcher(this))

        val customView = layoutInflater.inflate(R.layout.item_custom_time, recyclerView, false)
        customTimeView = customView
        // The wheels start on the last custom time that was started.
        val customTime = SPUtils.getInstance().getInt("custom_time", 0)
        // custom_time is in seconds, e.g. 3725 puts the wheels on 01 h, 02 min, 05 s. The hour
        // wheel runs 00 to 23.
        initWheel(customView.findViewById(R.id.wheel_hour), 24, customTime / 3600, "时")
        initWheel(customView.findViewById(R.id.wheel_minute), 60, customTime % 3600 / 60, "分")
        initWheel(customView.findViewById(R.id.wheel_second), 60, customTime % 60, "秒")
        // Header at index 0, so the custom page is page 0 and preset scene i is page i + 1.
        sceneAdapter.addHeaderView(customView, 0, LinearLayout.HORIZONTAL)
        sceneAdapter.setList(presetScenes)
    }

    private fun initWheel(wheel: DigitalWheelView, count: Int, position: Int, tip: String) {
        // Entries 00 to count − 1 in two digits. Locale.ENGLISH keeps ASCII digits whatever the
        // device locale.
        wheel.setWheelData((0 until count).map { String.format(Locale.ENGLISH, "%02d", it) })
        wheel.setCurrentPosition(position)
        wheel.setTip(tip)
        wheel.setOnTouchListener(StopWatchTouchListener(this))
    }

    /** The start button shows pause, and the reset button shows. */
    fun showRunningState() {
        binding.imageView.setImageResource(R.drawable.ic_stop_watch_pause)
        binding.resetView.visibility = View.VISIBLE
        // The millisecond line belongs only to the countdown.
        if (isCountingDown) {
            binding.digitalTextView.visibility = View.VISIBLE
        }
        updateControls()
    }

    fun showPausedState() {
        binding.imageView.setImageResource(R.drawable.ic_stop_watch_start)
        updateControls()
    }

    /**
     * Stops the service's timer, the finished-countdown bell and its vibration, and marks no timer
     * as started.
     */
    fun stopTiming() {
        // Before the service connects, stop() is skipped but the flags are still cleared.
        stopWatchService?.stop()
        isTimekeeping = false
        isCountingDown = false
        isRunning = false
        updateControls()
    }

    /** The countdown tab goes back to choosing a scene. */
    fun showSceneList() {
        binding.countdownView.visibility = View.GONE
        binding.digitalTextView.visibility = View.GONE
        binding.recyclerCountDownScene.visibility = View.VISIBLE
        binding.countdownPanel.visibility = View.VISIBLE
    }

    /** Hides the controls while a picker dialog covers the screen. */
    fun setControlsVisible(visible: Boolean) {
        binding.group.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Shows the service's time on the display of the tab in use. */
    fun updateTimeText(seconds: Int, milliseconds: Int) {
        if (mode == MODE_TIMEKEEPING) {
            binding.clockView.setText(seconds)
        } else {
            binding.countdownView.setText(seconds)
            binding.digitalTextView.setMillisecondText(milliseconds)
        }
    }

    fun resetCountdown() {
        binding.countdownView.setText(0)
        binding.resetView.visibility = View.GONE
        showSceneList()
    }

    /**
     * The start button follows isRunning; the tabs only switch while no timer is started.
     */
    fun updateControls() {
        binding.imageView.setImageResource(
            if (isRunning) R.drawable.ic_stop_watch_pause else R.drawable.ic_stop_watch_start
        )
        // Paused still counts as started, so the tabs stay locked until stopTiming clears both
        // flags.
        val started = isTimekeeping || isCountingDown
        binding.leftLayout.isEnabled = !started
        binding.rightLayout.isEnabled = !started
    }

    /** Switches to the countdown tab. */
    fun showCountdownTab() {
        // A second tap does nothing, so the scene page is not reset.
        if (mode == MODE_COUNTDOWN) {
            return
        }
        mode = MODE_COUNTDOWN
        binding.timekeepingTab.setTextColor(Color.parseColor("#30F0F0F0"))
        binding.timekeepingIndicator.visibility = View.GONE
        binding.countdownTab.setTextColor(Color.parseColor("#F0F0F0"))
        binding.countdownIndicator.visibility = View.VISIBLE
        binding.clockView.visibility = View.GONE
        binding.resetView.visibility = View.GONE
        showSceneList()
    }

    /**
     * After a picker dialog closes: the controls show again, the chosen ringtone and white noise
     * are shown, and a paused white noise plays again.
     */
    fun refreshState() {
        setControlsVisible(true)
        val service = stopWatchService
        // Before the service connects, or with no ringtone chosen, the text reads as vibrate.
        binding.thirdTextView.text = service?.ringtoneName ?: getString(R.string.stop_watch_vibrate)
        service?.whiteNoiseName?.let { binding.fourthTextView.text = it }
        // Also runs on connect, so a white noise chosen earlier starts playing then.
        if (keepPlaying) {
            replayMusic()
        }
        updateControls()
    }

    /** Gets ready for a new run: the timer stops and the countdown tab shows its scenes. */
    fun initTimer() {
        stopTiming()
        if (mode == MODE_COUNTDOWN) {
            resetCountdown()
        }
    }

    /**
     * Starts the current tab's timer as the start button does; fromStart sets the service ready
     * first, so the run starts over instead of resuming.
     */
    fun startTimer(fromStart: Boolean) {
        if (fromStart) {
            // State 4 is ready, so the click that follows starts a new run instead of resuming.
            stopWatchService?.changeState(4)
        }
        // Reuses the start button's own click, so a start from code and a tap take the same path.
        StopWatchClickListener(this, 0).onClick(binding.imageView)
    }

    /**
     * Plays the chosen white noise in a loop, or stops it for the "none" entry, and turns the
     * white-noise button while one plays.
     */
    fun playWhiteNoise(whiteNoise: WhiteNoise) {
        val path = whiteNoise.audioLocalUrl
        // An empty path counts as none, so keepPlaying turns false and play() is given null.
        whiteNoisePath = if (path.isNullOrEmpty()) null else path
        keepPlaying = whiteNoisePath != null
        binding.fourthTextView.text = whiteNoise.name
        replayMusic()
        val rotateView = binding.circleRotateView
        if (keepPlaying) {
            // One animator is made and then reused; cancel keeps it for the next start.
            if (rotateView.animator == null) {
                val animator = ObjectAnimator.ofFloat(rotateView.binding.contentLayout, "rotation", 0f, 360f)
                animator.duration = 3000L
                animator.interpolator = LinearInterpolator()
                animator.repeatCount = ValueAnimator.INFINITE
                rotateView.animator = animator
            }
            rotateView.animator?.start()
        } else {
            rotateView.animator?.cancel()
        }
    }

    fun replayMusic() {
        binding.musicView.play(whiteNoisePath)
    }

    override fun onProgress(seconds: Int, milliseconds: Int) {
        updateTimeText(seconds, milliseconds)
    }

    /**
     * The countdown has ended and the bell rings: the result dialog stops it, either to choose
     * again or to start the same countdown once more.
     */
    override fun onFinished() {
        // Only the countdown ended; isTimekeeping is left as it was.
        isCountingDown = false
        isRunning = false
        updateControls()
        // Closing and confirming both stop the bell and go back to the scenes, while onAgain runs
        // StopWatchStartAction instead.
        ResultDialog(
            CountDownPromptType.TYPE_COUNT_DOWN_END,
            onClosed = { finishCountdown() },
            onAgain = StopWatchStartAction(this),
            onConfirm = { finishCountdown() }
        ).show(supportFragmentManager, "ResultDialog")
    }

    override fun onStateChanged(state: Int) {
        // 1 is running; 3 paused, 4 ready and 0 finished all show the start button.
        isRunning = state == 1
        binding.imageView.setImageResource(
            if (isRunning) R.drawable.ic_stop_watch_pause else R.drawable.ic_stop_watch_start
        )
    }

    private fun finishCountdown() {
        stopTiming()
        // After stopTiming, state 4 makes the service ready, so the next start is a fresh run.
        stopWatchService?.changeState(4)
        resetCountdown()
    }
}
