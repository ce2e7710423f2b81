/*
 * A dialog that lists clock themes in a horizontal, centring list and highlights the theme
 * currently applied. onCreateView wires the adapter and sends item clicks through ClickDispatcher
 * with this fragment. Each onResume reloads the list from ThemeRepository. When the
 * current_is_theme preference is true, it finds the loaded theme by name and moves the adapter's
 * selection to it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.ui.view.CenterLayoutManager
import app.clock.ThemeRepository
import app.clock.adapter.ClockThemeAdapter
import app.listener.ClickDispatcher
import app.listener2.MultiClickListener
import app.ui.binding.ThemeListBinding
import app.base.BaseDialogFragment

class ThemeListFragment(val onSelectTheme: (ClockTheme) -> Unit = {}) : BaseDialogFragment() {

    private lateinit var binding: ThemeListBinding
    val themeAdapter by lazy { ClockThemeAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThemeListBinding.inflate(layoutInflater)
        binding.root.setOnClickListener(MultiClickListener(this))
        val layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = themeAdapter
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        themeAdapter.setOnItemClickListener(ClickDispatcher(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        themeAdapter.setList(ThemeRepository.getThemes())
        if (SPUtils.getInstance().getBoolean("current_is_theme")) {
            BaseApplication.getInstance().loadClockTheme()?.let {
                // Themes are matched by name; a loaded theme not in the list gives -1 and leaves
                // the selection as it was.
                val index = ThemeRepository.getThemes().indexOfFirst { t -> t.name == it.name }
                if (index != -1) {
                    val oldPos = themeAdapter.selectedPosition
                    themeAdapter.selectedPosition = index
                    // The old and new positions are both refreshed, so the previous highlight
                    // clears and the new one is drawn.
                    themeAdapter.notifyItemChanged(oldPos)
                    themeAdapter.notifyItemChanged(themeAdapter.selectedPosition)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
