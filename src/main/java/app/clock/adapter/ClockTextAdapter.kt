/*
 * Binds ClockText entries as text chips. displayMode is set by the caller for the whole list and
 * decides whether convert draws a selection highlight or a delete button. Changing it does not
 * notify the adapter, so chips already on screen keep their old look until they are rebound.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockText
import com.chad.library.adapter.base.BaseQuickAdapter

class ClockTextAdapter : BaseQuickAdapter<ClockText, BaseViewHolder>(R.layout.item_clock_text) {

    @JvmField
    var selectedPosition = -1

    // 展示类型 0: 按选中状态显示背景，其他: 非系统文本显示删除按钮
    var displayMode = 0

    override fun convert(holder: BaseViewHolder, item: ClockText) {
        val clockText = item
        holder.setText(R.id.item_tv_clock_text, clockText.clockTextString)

        // In mode 0 the highlight follows the item's isSelect flag rather than any position, and
        // the delete button is always hidden.
        if (displayMode == 0) {
            holder.setVisible(R.id.bt_delete, false)
            if (clockText.isSelect) {
                holder.setBackgroundResource(R.id.item_tv_clock_text, R.drawable.bg_clock_custom_text_border2)
            } else {
                holder.setBackgroundResource(R.id.item_tv_clock_text, R.drawable.bg_clock_custom_text_border)
            }

        } else {
            // Every chip gets the plain border in this mode, so isSelect has no visible effect
            // here.
            holder.setBackgroundResource(R.id.item_tv_clock_text, R.drawable.bg_clock_custom_text_border)
            if (!clockText.isSystem) {
                holder.setVisible(R.id.bt_delete, true)
            } else {
                holder.setVisible(R.id.bt_delete, false)
            }
        }
    }
}
