/*
 * Binds ClockBackground items into grid cells that preview either a remote thumbnail (type 1) or a
 * rounded color swatch (type 0). It also overlays VIP, pin, black-swatch and selection markers.
 * selectedPosition is an adapter position marking the chosen cell, and updateSelection rebinds the
 * old and new cells so that only one shows the stroke and check mark. VIP badges read
 * UserSession.isVip() at bind time, so a membership change only shows once rows are rebound.
 */
package app.clock.adapter

import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.ClockBackground
import com.chad.library.adapter.base.BaseQuickAdapter
import app.clock.UserSession

class ClockBackgroundAdapter : BaseQuickAdapter<ClockBackground, BaseViewHolder>(R.layout.item_clock_background) {

    /**
     * Starts at -1, so no cell is marked until a selection is made; convert compares it with
     * holder.adapterPosition.
     */
    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ClockBackground) {
        val clockBackground = item as ClockBackground

        val imagePreview: ImageView = holder.getView(R.id.iv_preview)

        // 设置图片预览
        if (clockBackground.type == 1) {
            // When thumbUrl is null no load starts, so the ImageView keeps whatever it last
            // displayed.
            clockBackground.thumbUrl?.let {
                Glide.with(imagePreview)
                    .asBitmap()
                    .load(it)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imagePreview)
            }
        }
        // 设置颜色预览
        if (clockBackground.type == 0) {
            clockBackground.color?.let {
                // Builds the swatch as a drawable instead of loading a file; the 5dp corner radius
                // is converted to pixels for this device.
                val shape = android.graphics.drawable.GradientDrawable().apply {
                    this.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                    this.cornerRadius = ConvertUtils.dp2px(5f).toFloat()
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, which aborts binding this row.
                    this.setColor(Color.parseColor(it))
                }
                // Going through Glide instead of setImageDrawable cancels any thumbnail request
                // still pending on this recycled view, so a late image cannot replace the swatch.
                Glide.with(imagePreview)
                    .load(shape)
                    .into(imagePreview)
            }
        }

        val isVipUser = UserSession.isVip()
        // 设置vip标签
        if (clockBackground.isVip) {
            // The badge shows only for a VIP item seen by a non-VIP user; every other combination
            // hides it.
            if (isVipUser) {
                holder.setVisible(R.id.iv_vip, false)
            } else {
                holder.setVisible(R.id.iv_vip, true)
            }
        } else {
            holder.setVisible(R.id.iv_vip, false)
        }
        // 设置固定
        if (clockBackground.type == 1) {
            holder.setVisible(R.id.pin_fixed, true)
        } else {
            holder.setVisible(R.id.pin_fixed, false)
        }
        // 设置纯黑标签
        if (clockBackground.color == "#000000") {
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

    /**
     * Rebinds the previous row and the new row so convert redraws both against the new
     * selectedPosition; passing the current position rebinds the same row twice.
     */
    fun updateSelection(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
