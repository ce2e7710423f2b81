/*
 * Binds ClockSetting items as titled toggles: settingState picks one of two background drawables
 * for the title and shows or hides the check mark.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockSetting
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Each item must be a ClockSetting, and its title comes from the setting type's label.
 */
class ClockSettingAdapter : BaseQuickAdapter<ClockSetting, BaseViewHolder>(R.layout.item_clock_setting) {
    override fun convert(holder: BaseViewHolder, item: ClockSetting) {
        val clockSetting = item

        holder.setText(R.id.tv_item_title, clockSetting.settingType.label)

        // Both branches set the background and the mark, so a recycled holder never keeps the
        // previous item's on state.
        if (clockSetting.settingState) {
            holder.setBackgroundResource(R.id.tv_item_title, R.drawable.bg_15_3b81aa)
            holder.setVisible(R.id.book_selected, true)
        } else {
            holder.setBackgroundResource(R.id.tv_item_title, R.drawable.bg_15_grey_ff999999)
            holder.setVisible(R.id.book_selected, false)
        }

    }
}
