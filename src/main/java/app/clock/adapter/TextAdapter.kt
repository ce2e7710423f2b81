package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import e2.c_2

class TextAdapter : c_2(R.layout.item_text) {
    override fun d(holder: BaseViewHolder, item: Any) {
        // Each item is a plain string shown as-is.
        val clockText = item as String
        holder.setText(R.id.tv_text, clockText)
    }
}
