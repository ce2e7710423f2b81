package app.picker

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Turns the tapped clock element on or off: the new state is stored under the setting's key, the
 * row is redrawn, and the setting is posted for the clock screen to show or hide the element.
 */
class ClockSettingToggleListener(private val fragment: StyleListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val clockSetting = fragment.adapter.getItem(position)
        clockSetting.settingState = !clockSetting.settingState
        // Saved in the SPUtils file named "com.blankj.utilcode"; reads must use that file.
        SPUtils.getInstance("com.blankj.utilcode").put(clockSetting.settingKey, clockSetting.settingState)
        fragment.adapter.notifyItemChanged(position)
        // postValue delivers on the main thread; quick taps may deliver only the last setting.
        fragment.viewModel.toggledClockSetting.postValue(clockSetting)
    }
}
