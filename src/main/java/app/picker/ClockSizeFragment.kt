/*
 * Shows a horizontal list of clock size multipliers from the clock_size integer array and
 * preselects the one stored in preferences. The view model is shared with the hosting activity,
 * and taps on an item's tv_item_icon go to a ClickDispatcher built from this fragment.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.clock.adapter.MultiplierAdapter
import config.ClockSettingsStore
import app.listener.ClickDispatcher
import app.ui.binding.FragmentClockSizeBinding
import app.viewmodel.ClockViewModel
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.ui.view.CenterLayoutManager

class ClockSizeFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same ClockViewModel instance that ThemeSelectFragment
     * gets.
     */
    val viewModel: ClockViewModel by activityViewModels()
    private lateinit var binding: FragmentClockSizeBinding
    /**
     * Created on the first getAdapter call and held by the fragment instance, so a recreated view
     * reuses it and setList refills it.
     */
    private val adapter = lazy {
        MultiplierAdapter()
    }

    fun getAdapter() = adapter.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentClockSizeBinding.inflate(inflater, container, false)
        val layoutManager = CenterLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = getAdapter()
        getAdapter().addChildClickViewIds(R.id.tv_item_icon)
        getAdapter().setOnItemChildClickListener(ClickDispatcher(this))
        // Forces the list to wrap its items, overriding whatever width the layout file gives it.
        val layoutParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.recyclerView.layoutParams = layoutParams
        val multipliers =
            BaseApplication.instance.resources.getIntArray(R.array.clock_size).asList()
        getAdapter().setList(multipliers)
        // ClockSettingsStore is filled here, so the preference read below goes through the same store that
        // ClockSettingsStore holds.
        ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode")
        ClockSettingsStore.resources = BaseApplication.instance.resources
        // Falls back to 5 when the key is absent or no prefs are set.
        val multiplier =
            ClockSettingsStore.prefs?.getInt("setting_clock_size_key", 5)
                ?: 5
        // Example: if the array were 4, 5, 6 and the stored value 5, index is 1. A stored value
        // not in the array gives -1 and leaves the selection alone.
        val index = getAdapter().data.indexOfFirst {
            it == multiplier
        }
        if (index != -1) {
            // Move the selection to the stored size and redraw both items
            with(getAdapter()) {
                // Both the old and the new positions are notified so each item redraws its
                // selected state.
                val previous = selectedPosition
                selectedPosition = index
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
            }
        }
        return binding.root
    }

    companion object {

        private const val defaultIndex = 0

    }

}
