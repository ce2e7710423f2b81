/*
 * Presents a full-screen dialog panel for turning a floating clock on or off and for setting its
 * background and text opacity, both kept in SPUtils as floats from 0 to 1. onResume reads the
 * stored alphas into the two seek bars and shows the open or closed state; the open state requires
 * both the IS_OPEN_FLOATING flag and a granted overlay permission. The toggle button and the seek
 * bars write back to the same SPUtils keys. When the flag is set but the permission is missing,
 * showNoticeDialog lets the user either clear the flag or go to a settings screen chosen for the
 * device's ROM. onDestroy cancels the pending clockTask and stops FloatClockService.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.base.BaseDialogFragment
import app.clock.OpenFloatClockReport
import app.clock.UserBehaviorReporter
import app.permission.FloatPermissionChecker
import app.permission.HuaweiPermissionOpener
import app.permission.MeizuPermissionOpener
import app.permission.OppoPermissionOpener
import app.permission.PermissionOpener
import app.permission.Qihoo360PermissionOpener
import app.permission.VivoPermissionOpener
import app.permission.XiaomiPermissionOpener
import app.ui.binding.SeekBarPanelBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.service.FloatClockService
import kotlinx.coroutines.launch
import task.DigitalHideTask

class FloatClockFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: SeekBarPanelBinding
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val spUtils: SPUtils by lazy { SPUtils.getInstance("com.blankj.utilcode") }
    /**
     * Handed this fragment at construction and run on the main-looper handler by startUpdates;
     * onDestroy must remove it so it cannot run after the fragment is gone.
     */
    private val clockTask = DigitalHideTask(this)


    /**
     * Called from onResume whenever the clock is shown as open, so it queues clockTask again after
     * 200 ms on each resume and launches the report in UserBehaviorReporter's scope.
     */
    fun startUpdates() {
        handler.postDelayed(clockTask, 200)
        UserBehaviorReporter.scope.launch {
            OpenFloatClockReport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent; the binding created from this view is used by every listener
        // below and by onResume.
        val view = layoutInflater.inflate(R.layout.seek_bar_panel, null, false)
        binding = SeekBarPanelBinding.bind(view)
        // Taps on the panel root are debounced to 300 ms and reset both opacities to full (1f);
        // the seek bars show the new values only on the next onResume.
        ClickUtils.applySingleDebouncing(binding.root, 300) {
            spUtils.put("key_floating_clock_text", 1f)
            spUtils.put("key_floating_clock_background", 1f)
        }
        // Checked in order: a cleared flag is set and the clock group is shown without checking
        // permission; a set flag with permission granted is cleared; a set flag without permission
        // opens the notice dialog instead.
        binding.textView2.setOnClickListener {
            val isOpen = spUtils.getBoolean("IS_OPEN_FLOATING", false)
            val isOpenWindow = context?.let { FloatPermissionChecker.check(it) } ?: false
            when {
                !isOpen -> {
                    spUtils.put("IS_OPEN_FLOATING", true)
                    binding.imageView.visibility = View.GONE
                    binding.group.visibility = View.VISIBLE
                }

                isOpenWindow -> {
                    spUtils.put("IS_OPEN_FLOATING", false)
                    binding.imageView.visibility = View.VISIBLE
                    binding.group.visibility = View.GONE
                }

                else -> {
                    showNoticeDialog()
                }
            }
        }
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags are stored, so the programmatic progress set in onResume
                    // does not write back; for example, progress 128 is stored as 128 / 255 ≈
                    // 0.502.
                    spUtils.put("key_floating_clock_background", progress / 255.0f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    spUtils.put("key_floating_clock_text", progress / 255.0f)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        return binding.root
    }

    override fun onDestroy() {
        handler.removeCallbacks(clockTask)
        context?.stopService(Intent(context, FloatClockService::class.java))
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // The reverse of the seek bar mapping: a stored 0.5 gives 127.5, truncated by toInt to
        // 127; with no stored value the default 1.0 gives 255.
        val backgroundAlpha = spUtils.getFloat("key_floating_clock_background", 1.0f) * 255
        binding.seekBar1.progress = backgroundAlpha.toInt()
        val textAlpha = spUtils.getFloat("key_floating_clock_text", 1f) * 255
        binding.seekBar2.progress = textAlpha.toInt()
        val isOpen = spUtils.getBoolean("IS_OPEN_FLOATING", false)
        val isOpenWindow = context?.let { FloatPermissionChecker.check(it) } ?: false
        if (isOpen && isOpenWindow) {
            binding.textView2.setBackgroundResource(R.drawable.close)
            binding.textView2.text = getString(R.string.right_now_close_clock)
            binding.textView1.text = getString(R.string.long_tap_gear_adjust_clock)
            binding.imageView.visibility = View.GONE
            binding.group.visibility = View.VISIBLE
            startUpdates()
        } else {
            binding.textView2.setBackgroundResource(R.drawable.open)
            binding.textView2.text = getString(R.string.right_now_open_clock)
            binding.textView1.text = getString(R.string.the_clock_is_not_open_yet)
            binding.imageView.visibility = View.VISIBLE
            binding.group.visibility = View.GONE
            // The flag is on but the permission is not granted, for example after it was revoked
            // in settings; the lookup uses the same tag that showNoticeDialog passes, so a notice
            // that is already visible is not stacked again.
            if (isOpen && !isOpenWindow) {
                val noticeDialog = childFragmentManager.findFragmentByTag("NoticeDialog")
                if (!(noticeDialog?.isVisible ?: false)) {
                    showNoticeDialog()
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(true)
    }

    fun showNoticeDialog() {
        val noticeDialog = NoticeDialog(
            title = getString(R.string.floating_view_permission),
            cancelText = getString(R.string.keep_closing),
            confirmText = getString(R.string.go_open),
            onCancel = {
                spUtils.put("IS_OPEN_FLOATING", false)
            },
            onConfirm = {
                context?.let {
                    // Pick the ROM-specific opener once and cache it
                    if (FloatPermissionChecker.opener == null) {
                        // The first RomUtils check that matches decides which opener is used; any
                        // other ROM gets the plain PermissionOpener.
                        FloatPermissionChecker.opener = when {
                            RomUtils.isXiaomi() -> XiaomiPermissionOpener()
                            RomUtils.isMeizu() -> MeizuPermissionOpener()
                            RomUtils.isHuawei() -> HuaweiPermissionOpener()
                            RomUtils.is360() -> Qihoo360PermissionOpener()
                            RomUtils.isOppo() -> OppoPermissionOpener()
                            RomUtils.isVivo() -> VivoPermissionOpener()
                            else -> PermissionOpener()
                        }
                    }
                    // The opener is read again from the shared nullable property instead of
                    // relying on the value just assigned, with a plain PermissionOpener as the
                    // fallback.
                    val opener = FloatPermissionChecker.opener ?: PermissionOpener()
                    opener.openSettings(it)
                }
            }
        )
        noticeDialog.show(
            childFragmentManager, "NoticeDialog"
        )
    }
}
