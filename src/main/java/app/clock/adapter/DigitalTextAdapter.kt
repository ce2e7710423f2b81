package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.ui.view.DigitalTextView2
import e2.c_2
import model.DigitalItem

class DigitalTextAdapter : c_2(
    R.layout.item_clock_digital_text
) {

    var selectedPosition = -1

    override fun d(holder: BaseViewHolder, item: Any) {
        val digitalItem = item as DigitalItem
        val text: DigitalTextView2 = holder.getView(R.id.item_text)
        text.setTypeface("theme_pixel_font")

        // The selected row shows selectedText instead of text. Both use the pixel font.
        if (selectedPosition == holder.adapterPosition) {
            text.setText(digitalItem.selectedText)
        } else {
            text.setText(digitalItem.text)
        }
    }
}
