/*
 * Shows a clock theme preview in a fragment. onCreateView inflates music_theme by hand, wraps
 * three required child views in a MusicThemeBinding and observes the view model's time, date,
 * week, lunar and AM/PM text. onResume applies the optional theme. It then either starts a theme
 * download behind a cover image or updates the battery level, plays a start video if its file
 * exists, and resets the preview clock to 22:16:00 before running the ticker. onPause and
 * onDestroyView stop voice recording and remove the ticker's callbacks. onPause also clears the
 * theme view so the next resume rebuilds it with setTheme.
 */
package app.picker

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.ui.LoadingDialog
import app.ui.binding.MusicThemeBinding
import app.viewmodel.ClockViewModel
import app.viewmodel.ClockThemePreviewViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import com.dravabex.shizhong.ui.view.PlayMusicVideoView
import com.dravabex.shizhong.ui.view.theme.ThemeManageView
import java.util.Calendar

/**
 * The theme is fixed at construction. When it is null, onResume skips every theme, download,
 * battery and video step and only reloads settings and runs the ticker.
 */
class ClockFragment(val theme: ClockTheme? = null) : Fragment() {
    val viewModel: ClockViewModel by viewModels()
    val themeViewModel: ClockThemePreviewViewModel by viewModels()

    /**
     * Assigned in onCreateView; every lifecycle callback below reads it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: MusicThemeBinding

    private var loadingDialog: LoadingDialog? = null

    /**
     * Acts only for visualization themes and only while the fragment is attached. It starts voice
     * recording, then passes the battery's remaining capacity as a percentage to the theme view,
     * e.g. 73 at 73% charge.
     */
    fun updateBatteryLevel(theme: ClockTheme) {
        if (theme.type == ClockThemeType.THEME_VISUALIZATION) {
            viewModel.startVoiceRecord()
            context?.run {
                // API 23 added the class-typed getSystemService; older releases need the string
                // service name and a cast.
                val batteryManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getSystemService(BatteryManager::class.java)!!
                } else {
                    getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                }
                val batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                binding.themeView.setBatteryLevel(batLevel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.music_theme, container, false)
        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name in the message, not with a later null.
        val videoPlayer = ViewBindings.findChildViewById<PlayMusicVideoView>(rootView, R.id.rpv_video_player) ?: run {
            val missingId = rootView.resources.getResourceName(R.id.rpv_video_player)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val animVideo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_music_theme) ?: run {
            val missingId = rootView.resources.getResourceName(R.id.iv_music_theme)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val clockView = ViewBindings.findChildViewById<ThemeManageView>(rootView, R.id.cv) ?: run {
            val missingId = rootView.resources.getResourceName(R.id.cv)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = MusicThemeBinding(
            rootView as ConstraintLayout,
            videoPlayer,
            animVideo,
            clockView
        )
        // The second argument tells apart sources that share one observer class. ClockObserver
        // takes 0, 1 and 2 for time, week and AM/PM. ClockValueObserver takes 1 and 2 for date and
        // lunar, and its 0 is used by the theme observer added in onResume.
        viewModel.getTimeText().observe(viewLifecycleOwner, ClockObserver(this, 0))
        viewModel.getDateText().observe(viewLifecycleOwner, ClockValueObserver(this, 1))
        viewModel.getWeekText().observe(viewLifecycleOwner, ClockObserver(this, 1))
        viewModel.getLunarText().observe(viewLifecycleOwner, ClockValueObserver(this, 2))
        viewModel.getAmPmText().observe(viewLifecycleOwner, ClockObserver(this, 2))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
    }

    /**
     * Stopping recording and removing pending ticker callbacks here keeps the ticker from posting
     * work into a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (theme?.type == ClockThemeType.THEME_VISUALIZATION) {
            viewModel.stopVoiceRecord()
        }
        with(viewModel) {
            handler.removeCallbacks(previewTicker)
            stopVoiceRecord()
        }
    }

    override fun onPause() {
        super.onPause()
        if (theme?.type == ClockThemeType.THEME_VISUALIZATION) {
            viewModel.stopVoiceRecord()
        }
        with(viewModel) {
            handler.removeCallbacks(previewTicker)
            stopVoiceRecord()
        }
        binding.themeView.removeAllViews() // 从父控件中移除所有子视图
    }

    override fun onResume() {
        super.onResume()
        theme?.run {
            binding.themeView.setTheme(this, "0")
        }
        theme?.run {
            themeViewModel.needsDownload(this)
            // A theme that still needs downloading shows a cover in place of its view. Only the
            // visualization and qiankun types set a cover image; other types keep the image view's
            // current content.
            if (themeViewModel.needsDownload(this)) {
                themeViewModel.downloadTheme(this@ClockFragment.viewLifecycleOwner, this)
                binding.themeView.visibility = View.GONE
                binding.themeCover.visibility = View.VISIBLE
                if (type == ClockThemeType.THEME_VISUALIZATION) {
                    binding.themeCover.setImageResource(R.drawable.shape_theme_cover_visualization)
                }
                if (type == ClockThemeType.THEME_QIANKUN) {
                    binding.themeCover.setImageResource(R.drawable.shape_theme_cover_qiankun)
                }
            } else {
                updateBatteryLevel(this@run)
            }
            // The video name is resolved under the theme folder of the external app files
            // directory, e.g. intro.mp4 becomes that directory plus /theme/intro.mp4. A missing
            // file hides the player, and a null name leaves its visibility unchanged.
            startAnimationVideo?.run {
                val videoPath = "${PathUtils.getExternalAppFilesPath()}/theme/$this"
                if (FileUtils.isFileExists(videoPath)) {
                    binding.videoPlayer.run {
                        visibility = View.VISIBLE
                        play(videoPath)
                    }
                } else {
                    binding.videoPlayer.visibility = View.GONE
                }
            }
        }
        // Observed anew on every resume, bound to the view lifecycle; the last resume's observer
        // is removed first.
        themeViewModel.getThemeLiveData().removeObservers(viewLifecycleOwner)
        themeViewModel.getThemeLiveData().observe(viewLifecycleOwner, ClockValueObserver(this, 0))
        with(viewModel) {
            loadSettings()
            loadStyle()
            // ca and currentPreview refer to one Calendar, so all three set calls move it to today
            // at 22:16:00 while milliseconds keep their current value.
            val ca = Calendar.getInstance()
            currentPreview = ca
            ca.set(Calendar.HOUR_OF_DAY, 22)
            currentPreview.set(Calendar.MINUTE, 16)
            currentPreview.set(Calendar.SECOND, 0)
            // Runs the preview ticker once right away; onPause and onDestroyView remove its callbacks
            // from the handler.
            previewTicker.run()
        }
    }

    /**
     * Only pauses; the next onResume calls play again when the video file exists.
     */
    override fun onStop() {
        super.onStop()
        binding.videoPlayer.pause()
    }
}
