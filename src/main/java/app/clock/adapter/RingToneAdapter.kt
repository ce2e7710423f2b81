/*
 * Binds RingTone entries as named buttons with a VIP tag and a selection state. selectedPosition
 * marks the chosen row, and updateSelection moves it by rebinding the old row and the new row. The
 * VIP tag reads UserSession.isVip() on each bind.
 */
package app.clock.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.RingTone
import com.chad.library.adapter.base.BaseQuickAdapter
import app.clock.UserSession

class RingToneAdapter : BaseQuickAdapter<RingTone, BaseViewHolder>(R.layout.item_clock_ring_tone) {

    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: RingTone) {
        val ringTone = item as RingTone
        val ringToneName: TextView = holder.getView(R.id.tv_ring_name)
        val vipTag: ImageView = holder.getView(R.id.iv_vip_ring)
        ringToneName.text = ringTone.name

        val position = holder.adapterPosition

        // vip标签设置
        if (ringTone.isVip) {
            // Membership is checked only for VIP tones, and the tag shows only when the user is
            // not VIP.
            val isVipUser = UserSession.isVip()
            if (!isVipUser) {
                vipTag.visibility = View.VISIBLE
            } else {
                vipTag.visibility = View.GONE
            }
        } else {
            vipTag.visibility = View.GONE
        }

        if (position == selectedPosition) {
            ringToneName.setBackgroundResource(R.drawable.bg_button_10_click)
            holder.setVisible(R.id.book_selected, true)
        } else {
            ringToneName.setBackgroundResource(R.drawable.bg_button_10)
            holder.setVisible(R.id.book_selected, false)
        }
    }

    /**
     * Rebinding both rows is what clears the old highlight; changing selectedPosition without
     * these notifications leaves stale rows on screen.
     */
    fun updateSelection(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
