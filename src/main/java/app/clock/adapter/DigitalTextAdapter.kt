/*
 * Binds DigitalItem entries into GlyphTextView cells set in "theme_pixel_font". The cell at
 * selectedPosition shows selectedText, and every other cell shows text.
 */
package app.clock.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.ui.view.GlyphTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import model.DigitalItem

class DigitalTextAdapter : BaseQuickAdapter<DigitalItem, BaseViewHolder>(
    R.layout.item_clock_digital_text
) {

    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: DigitalItem) {
        val digitalItem = item
        val text: GlyphTextView = holder.getView(R.id.item_text)
        // Set on every bind, not only when the view is created, so recycled cells always carry
        // this typeface.
        text.setTypeface("theme_pixel_font")

        if (selectedPosition == holder.adapterPosition) {
            text.setText(digitalItem.selectedText)
        } else {
            text.setText(digitalItem.text)
        }
    }
}
