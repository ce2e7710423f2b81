/*
 * Presents a list of Ints as an endless column of pixel-font numbers. getItemCount reports
 * Int.MAX_VALUE once data is non-empty, and getItem wraps every position back into data.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.ui.view.GlyphTextView
import com.chad.library.adapter.base.BaseQuickAdapter

class InfiniteNumberAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_clock_infinite_number) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val digitalTextView: GlyphTextView = holder.getView(R.id.tv_number)
        digitalTextView.setTypeface("theme_pixel_font")

        digitalTextView.setText(item.toString())
    }

    override fun getItem(position: Int): Int {
        val numbers = data
        // Example: with 60 numbers, position 125 returns the item at 125 % 60 = 5.
        return numbers[position % numbers.size]
    }

    override fun getItemViewType(position: Int): Int {
        // 有头布局时多算一项
        val headerCount = if (this@InfiniteNumberAdapter.hasHeaderLayout()) 1 else 0
        // When there is no data and no header, the count is treated as 1 so the modulo cannot
        // divide by zero.
        val realCount = (data.size + headerCount).let { if (it <= 0) 1 else it }
        return super.getItemViewType(position % realCount)
    }

    // With no numbers yet there is no row to bind.
    override fun getItemCount(): Int {
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }
}
