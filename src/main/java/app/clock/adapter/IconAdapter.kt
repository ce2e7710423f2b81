/*
 * Binds IconItem entries as icon buttons. iconRes fills the icon, and the row at selectedPosition
 * gets the clicked stroke drawable and check mark while the others get the plain stroke.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.chad.library.adapter.base.BaseQuickAdapter
import model.IconItem

class IconAdapter : BaseQuickAdapter<IconItem, BaseViewHolder>(R.layout.item_clock_times_count_icon) {

    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: IconItem) {
        holder.setImageResource(R.id.iv_times_count_icon, item.iconRes)
        if (selectedPosition == holder.adapterPosition) {
            // 设置边框
            holder.setImageResource(R.id.iv_background_stroke, R.drawable.bg_button_10_click)
            // 设置选中标签
            holder.setVisible(R.id.book_selected, true)
        } else {
            // 取消边框
            holder.setImageResource(R.id.iv_background_stroke, R.drawable.bg_button_10)
            // 取消选中标签
            holder.setVisible(R.id.book_selected, false)
        }
    }
}
