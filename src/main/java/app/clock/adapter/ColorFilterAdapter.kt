/*
 * Binds color strings as tinted swatches: each string is parsed with Color.parseColor and applied
 * as a color filter over the same base image. selectedPosition decides which swatch shows the
 * stroke and the check mark.
 */
package app.clock.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ColorFilterAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_clock_background_color_filter) {

    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        val color = item
        // A string parseColor cannot read makes it throw IllegalArgumentException during bind.
        holder.getView<ImageView>(R.id.iv_background_color_filter)
            .setColorFilter(Color.parseColor(color))

        // Only this exact string enables the dark-swatch marker; another dark value such as
        // "#000000" does not.
        if (color == "#080808") {
            holder.setVisible(R.id.view_background_black, true)
        } else {
            holder.setVisible(R.id.view_background_black, false)
        }

        if (selectedPosition == holder.adapterPosition) {
            // 设置边框
            holder.setVisible(R.id.iv_background_stroke, true)
            // 设置选中标签
            holder.setVisible(R.id.book_selected, true)
        } else {
            // 取消边框
            holder.setVisible(R.id.iv_background_stroke, false)
            // 取消选中标签
            holder.setVisible(R.id.book_selected, false)
        }
    }
}
