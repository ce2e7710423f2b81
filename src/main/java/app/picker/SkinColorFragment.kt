/*
 * Shows the font colors from the custom_skin_font_color string array in a horizontal list and
 * highlights the one the current skin uses. onCreateView fills the list once and sends taps on
 * each color to ClickDispatcher. onResume reads the skin from BaseApplication.loadSkin, matches
 * updateFontColor, or fontColor when that is null, against the entries, then moves
 * selectedPosition there and scrolls to it.
 */
package app.picker

import app.clock.adapter.ColorFilterAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.ui.view.CenterLayoutManager
import app.ui.binding.FragmentClockSizeBinding
import app.listener.ClickDispatcher
import app.viewmodel.ClockViewModel

class SkinColorFragment : Fragment() {
    lateinit var binding: FragmentClockSizeBinding
    var layoutManager: CenterLayoutManager? = null
    val viewModel: ClockViewModel by activityViewModels()
    val adapter: ColorFilterAdapter by lazy { ColorFilterAdapter() }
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
            layoutManager = this@SkinColorFragment.layoutManager
            adapter = this@SkinColorFragment.adapter
        }
        (binding.recyclerDisplay.itemAnimator as? SimpleItemAnimator)?.apply {
            // Turned off so the two notifyItemChanged calls in onResume redraw rows without a
            // flicker.
            supportsChangeAnimations = false
        }
        adapter.addChildClickViewIds(R.id.color_filter)
        adapter.setOnItemChildClickListener(ClickDispatcher(this))
        val texts = BaseApplication.instance.resources.getStringArray(R.array.custom_skin_font_color)
        adapter.setList(texts.toList())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // With no saved skin, the selection and scroll position are left as they were.
        BaseApplication.instance.loadSkin()?.let {
            // The match is exact equality with the color strings, and indexOfFirst gives -1 when
            // no entry matches.
            val index = adapter.data.indexOfFirst { item ->
                val fontColor = it.updateFontColor ?: it.fontColor
                item == fontColor
            }
            val oldPosition = adapter.selectedPosition
            adapter.selectedPosition = index
            // 刷新
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(adapter.selectedPosition)
            // 滚动
            layoutManager?.smoothScrollToPosition(binding.recyclerDisplay, RecyclerView.State(), if (index < 0) initialIndex else index)
        }
    }
}
