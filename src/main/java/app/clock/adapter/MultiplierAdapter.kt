/*
 * Binds Int multipliers as buttons labeled with an X suffix, for example 2 becomes "2X". The row
 * at selectedPosition gets the highlighted background and the check mark, and all other rows get
 * the plain background.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.chad.library.adapter.base.BaseQuickAdapter

class MultiplierAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_clock_settings_timing_multipliers) {

    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.btn_multiplier, "${item}X")

        if (selectedPosition == holder.adapterPosition) {
            // 设置背景
            holder.setBackgroundResource(R.id.btn_multiplier, R.drawable.bg_countdown_scene_3b81aa_bg)
            // 设置选中标签
            holder.setVisible(R.id.book_selected, true)
        } else {
            // 取消背景
            holder.setBackgroundResource(R.id.btn_multiplier, R.drawable.bg_counter_scene_bg)
            // 取消选中标签
            holder.setVisible(R.id.book_selected, false)
        }
    }
}
