/*
 * Lists the clock settings from ClockSettingsHolder.settings in a horizontal centered list and
 * sends taps on each item's clock_setting_view to ClockSettingToggleListener. The list is filled
 * once from the holder's value at view creation, and nothing in this fragment observes later
 * changes to it.
 */
package app.picker

import app.clock.adapter.ClockSettingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.clock.ClockSettingsHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.ui.view.CenterLayoutManager
import app.ui.binding.FragmentClockSizeBinding
import app.viewmodel.ClockViewModel

class StyleListFragment : Fragment() {
    lateinit var binding: FragmentClockSizeBinding
    val viewModel: ClockViewModel by activityViewModels()
    val adapter: ClockSettingAdapter by lazy { ClockSettingAdapter() }
    companion object {
        const val initialIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClockSizeBinding.inflate(inflater, container, false)
        // The layout manager is a local value here, unlike in the other fragments, which keep it
        // in a field.
        val layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerDisplay.apply {
            // Inside apply, the local name layoutManager hides the RecyclerView property, so the
            // setter is called explicitly to attach the manager.
            setLayoutManager(layoutManager)
            setAdapter(this@StyleListFragment.adapter)
        }
        adapter.addChildClickViewIds(R.id.clock_setting_view)
        adapter.setOnItemChildClickListener(ClockSettingToggleListener(this))
        adapter.setList(ClockSettingsHolder.settings.value)
        return binding.root
    }
}
