package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockSetting
import e2.c_2

/**
 * Each item must be a ClockSetting, and its title comes from the setting type's name.
 */
class ClockSettingAdapter : c_2(R.layout.item_clock_setting) {
    override fun d(holder: BaseViewHolder, item: Any) {
        val clockSetting = item as ClockSetting

        holder.setText(R.id.tv_item_title, clockSetting.settingType.settingName)

        // The selected look comes from the item's own settingState, so toggling means changing the
        // item and rebinding that row.
        if (clockSetting.settingState) {
            holder.setBackgroundResource(R.id.tv_item_title, R.drawable.bg_15_3b81aa)
            holder.setVisible(R.id.book_selected, true)
        } else {
            holder.setBackgroundResource(R.id.tv_item_title, R.drawable.bg_15_grey_ff999999)
            holder.setVisible(R.id.book_selected, false)
        }

    }
}
