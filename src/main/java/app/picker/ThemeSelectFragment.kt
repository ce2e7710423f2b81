/*
 * Shows the ShowTimeOptions icons in a horizontal list built from the clock size layout and shares
 * the activity's ClockViewModel. Taps on an item's image go to an ActionDispatcher, which gets
 * this fragment and the list's layout manager. When the current_is_theme flag is false, the item
 * whose name matches the application's current skin is preselected.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.clock.ShowTimeOptions
import app.clock.adapter.IconAdapter
import app.listener.ActionDispatcher
import app.ui.binding.FragmentClockSizeBinding
import app.viewmodel.ClockViewModel
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.ui.view.CenterLayoutManager

/**
 * onSelectStyle is supplied by the creator and defaults to a no-op.
 */
class ThemeSelectFragment(val onSelectStyle: () -> Unit = {}) : Fragment() {

    val viewModel: ClockViewModel by activityViewModels()

    lateinit var binding: FragmentClockSizeBinding
    private val adapter = lazy {
        IconAdapter()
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
        getAdapter().addChildClickViewIds(R.id.image)
        getAdapter().setOnItemChildClickListener(ActionDispatcher(this, layoutManager))
        val showTimeOptions = ShowTimeOptions.showTimeOptions
        getAdapter().setList(showTimeOptions)
        // This reads the default preferences instance, not the named one ClockSizeFragment uses,
        // and a missing key reads as false.
        if (!SPUtils.getInstance().getBoolean("current_is_theme")) {
            BaseApplication.instance.getCurrentSkin()?.run {
                // return@run leaves the run block at the first matching name, so only that item is
                // selected. A null skin or no match selects nothing.
                showTimeOptions.forEachIndexed { index, iconItem ->
                    if (name == iconItem.name) {
                        // Select the item matching the current skin and redraw both items
                        with(getAdapter()) {
                            // Notifies both the old and the new positions so both items redraw.
                            val previous = selectedPosition
                            selectedPosition = index
                            notifyItemChanged(previous)
                            notifyItemChanged(selectedPosition)
                        }
                        return@run
                    }
                }
            }
        }
        return binding.root
    }

    companion object {

        private const val defaultIndex = 0

    }

}
