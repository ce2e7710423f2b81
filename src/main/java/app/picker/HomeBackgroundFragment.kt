/*
 * Shows clock backgrounds in a horizontal list, with a header view in front of the background
 * entries, and keeps the highlighted row in step with the background saved in SPUtils under
 * "home_clock_background". onCreateView builds the list, routes taps on each background to
 * ClickDispatcher and taps on the header's button to MultiClickListener. onResume refreshes each
 * VIP entry's lock from a per-day flag, re-registers the view model observers and restores the
 * selection. onActivityResult takes a cropped photo returned under request code 1000, clears the
 * saved preset and hands the photo path to the view model.
 */
package app.picker

import app.clock.adapter.ClockBackgroundAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.listener2.ChangeObserver
import app.listener2.MultiClickListener
import app.clock.ClockBackgrounds
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockBackgroundJsonAdapter
import com.dravabex.shizhong.ui.view.CenterLayoutManager
import app.ui.binding.FragmentClockSizeBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.listener.ClickDispatcher
import config.AppState
import app.ui.LoadingDialog
import app.ui.ResultObserver
import app.viewmodel.ClockViewModel

class HomeBackgroundFragment : Fragment() {
    lateinit var binding: FragmentClockSizeBinding
    @JvmField
    var layoutManager: CenterLayoutManager? = null
    @JvmField
    var lastIndex = initialIndex
    @JvmField
    var loadingDialog: LoadingDialog? = null

    val viewModel: ClockViewModel by activityViewModels()
    val adapter: ClockBackgroundAdapter by lazy { ClockBackgroundAdapter() }
    companion object {
        const val initialIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClockSizeBinding.inflate(inflater, container, false)
        layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerDisplay.apply {
            layoutManager = this@HomeBackgroundFragment.layoutManager
            adapter = this@HomeBackgroundFragment.adapter
        }
        // 相框
        val header = View.inflate(context,
            R.layout.choose_photo_item_layout, null)
        // The lazy adapter lives as long as the fragment, so when the view is recreated the item
        // count is already nonzero and the header is not added a second time.
        if (adapter.itemCount == 0)
            adapter.addHeaderView(header, -1, LinearLayout.HORIZONTAL)
        // 动画
        (binding.recyclerDisplay.itemAnimator as? SimpleItemAnimator)?.apply {
            // Without change animations, notifyItemChanged from a selection update redraws the row
            // in place instead of cross-fading it.
            supportsChangeAnimations = false
        }
        adapter.addChildClickViewIds(R.id.clock_background_view)
        adapter.setOnItemChildClickListener(ClickDispatcher(this))
        header.findViewById<ImageView>(R.id.iv_right_point).setOnClickListener(MultiClickListener(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A VIP entry is unlocked only by a true flag under "video_animation" + today's yyyyMMdd +
        // its name, which SaveBackgroundAction writes, so the unlock expires when the date
        // changes; a null name or a missing flag keeps isVip true.
        ClockBackgrounds.backgrounds?.forEach { bg ->
            if (bg.isVip) {
                val isAndroidSp = bg.name?.let {
                    SPUtils.getInstance().getBoolean("video_animation" + SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()) + it, false)
                }
                bg.isVip = !(isAndroidSp ?: false)
            }
        }
        adapter.setList(ClockBackgrounds.backgrounds)
        // onResume runs on every return to the screen, so the old observers are removed first;
        // otherwise each resume would add another observer and every update would be handled
        // several times.
        viewModel.backgroundDownloadProgress.removeObservers(viewLifecycleOwner)
        viewModel.backgroundDownloadProgress.observe(viewLifecycleOwner, ChangeObserver(this))
        // 观察背景下载状态
        viewModel.backgroundDownloadState.removeObservers(viewLifecycleOwner)
        viewModel.backgroundDownloadState.observe(viewLifecycleOwner, ResultObserver(this))
        // 初始化选中
        val saveJsonValue = SPUtils.getInstance().getString("home_clock_background")
        // A missing or empty saved value means no preset background is selected.
        val clockBackground = if (saveJsonValue?.isNotEmpty() == true)
            ClockBackgroundJsonAdapter(AppState.moshi()).fromJson(saveJsonValue) else null
        clockBackground?.let {
            val index = adapter.data.indexOfFirst { bg -> bg == it }
            // The header takes adapter position 0, so data index 2 becomes row 3.
            val realIndexBg = index + 1
            adapter.updateSelection(realIndexBg)
            // Scrolls to the selected row, falling back to the start when the saved background is
            // not listed.
            layoutManager?.smoothScrollToPosition(binding.recyclerDisplay, RecyclerView.State(), if (index < 0) initialIndex else realIndexBg)
        } ?: run {
            // -1 clears any highlight when no background is saved.
            adapter.updateSelection(-1)
            layoutManager?.scrollToPosition(initialIndex)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the request code PhotoPermissionCallback uses to open SelectPhotoActivity.
        if (requestCode == 1000) {
            if (data != null) {
                val cutPhoto = data.getStringExtra("cutPhoto")
                // 自定义背景的逻辑
                // 取消选中逻辑
                cutPhoto?.run {
                    // A custom photo replaces the preset, so the highlight and the saved preset
                    // are both cleared; the next onResume therefore selects nothing, and the photo
                    // path goes to updateSkin as its third argument.
                    adapter.updateSelection(-1)
                    SPUtils.getInstance().put("home_clock_background", null as? String)
                    viewModel.updateSkin(null, null, cutPhoto, null)
                }
            }
        }
    }
}
