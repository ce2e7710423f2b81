/*
 * Hosts the clock settings dialog, a pager of five picker fragments driven by a tab strip.
 * onCreateView inflates the binding, attaches the lazily built pages to the pager, then calls
 * setupTabs. setupTabs reads saved preferences to choose one tab or five, installs ThemeTabAdapter
 * on a new navigator and forwards pager changes to the indicator. setupTabs uses binding, so it
 * must run after inflation.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.BaseDialogFragment
import app.clock.adapter.FragmentListAdapter
import app.picker.ClockSizeFragment
import app.picker.HomeBackgroundFragment
import app.picker.SkinColorFragment
import app.picker.StyleListFragment
import app.picker.ThemeSelectFragment
import app.ui.binding.IndicatorPagerBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.ui.view.MyPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ClockController : BaseDialogFragment() {
    lateinit var binding: IndicatorPagerBinding
    /**
     * Built once on first use in onCreateView. The theme page gets a callback that closes this
     * dialog, and the order must match the tab titles in setupTabs.
     */
    private val pages: List<Fragment> by lazy {
        arrayOf(
            ThemeSelectFragment { dismissAllowingStateLoss() }, SkinColorFragment()
            , HomeBackgroundFragment()
            , ClockSizeFragment(), StyleListFragment()
        ).toList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = IndicatorPagerBinding.inflate(layoutInflater)
        // A tap on the root that no child view consumes closes the dialog.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Swiping is off, so the page changes only when code sets it, which keeps the pager in
        // step with the tabs.
        binding.viewPagerDisplay.isUserInputEnabled = false
        binding.viewPagerDisplay.adapter = FragmentListAdapter(this@ClockController, pages)
        binding.viewPagerDisplay.offscreenPageLimit = 1
        setupTabs()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike LoginDialog, back press or an outside touch may close this one.
        dialog?.setCancelable(true)
    }


/**
 * Gives the navigator one title per entry in titles, plus a drawable indicator. owner and the
 * tab's index go to each title's click listener.
 */
private class ThemeTabAdapter(
    private val titles: List<String>, private val owner: ClockController
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = titles.size

    override fun getIndicator(context: Context?): IPagerIndicator {
        return MyPagerIndicator(context).apply {
            drawableHeight = SizeUtils.dp2px(15f)
            // mutate gives this indicator its own drawable state, so changes don't spread to other
            // users of the resource. With a null context, no drawable is set.
            context?.resources?.getDrawable(R.drawable.tab_select, null)?.mutate()
                ?.let { indicatorDrawable = it }
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = Color.parseColor("#F0F0F0")
            selectedColor = Color.parseColor("#F6C955")
            text = titles[index]
            setOnClickListener(TabClickListener(owner, index))
        }
    }
}

private fun setupTabs() {
    val spUtils = SPUtils.getInstance()
    // The theme preset only offers the clock style page
    val titles = if (spUtils.getBoolean("current_is_theme") && spUtils.getString("current_theme") != null) {
        binding.textView.isGone = true
        arrayOf("时钟样式").asList()
    } else {
        binding.textView.isVisible = true
        arrayOf(
            "时钟样式", "数字颜色", "背景样式", "时钟大小", "显示设置",
        ).toList()
    }
    val magicIndicator = binding.magicIndicator
    magicIndicator.navigator = CommonNavigator(context).apply {
        adapter = ThemeTabAdapter(titles, this@ClockController)
    }
    // Feeds pager scroll and selection events to the indicator, so the highlight tracks the
    // current page.
    binding.viewPagerDisplay.registerOnPageChangeCallback(MagicIndicatorPageListener(magicIndicator))
}
}
