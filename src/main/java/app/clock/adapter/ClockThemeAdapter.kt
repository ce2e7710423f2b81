/*
 * Binds ClockTheme items as preview tiles drawn from a drawable resource, each with a VIP badge
 * and a selection check mark. Callers set selectedPosition directly. This class has no method that
 * rebinds rows, so whoever changes that field must notify the affected positions for the mark to
 * move.
 */
package app.clock.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.chad.library.adapter.base.BaseQuickAdapter
import app.clock.UserSession

/**
 * 时钟主题adapter
 */
class ClockThemeAdapter : BaseQuickAdapter<ClockTheme, BaseViewHolder>(R.layout.item_clock_theme) {

    @JvmField
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ClockTheme) {
        val clockTheme = item as ClockTheme

        val ivPreview: ImageView = holder.getView(R.id.iv_theme_preview)
        val ivVip: ImageView = holder.getView(R.id.iv_vip_theme)
        val ivSelected: ImageView = holder.getView(R.id.book_selected)

        ivPreview.setImageResource(clockTheme.previewImage)

        val isVipUser = UserSession.isVip()

        // VIP users never see the badge on any theme, and non-VIP themes never show it.
        if (isVipUser) {
            ivVip.visibility = View.GONE
        } else {
            if (clockTheme.isVip) {
                ivVip.visibility = View.VISIBLE
            } else {
                ivVip.visibility = View.GONE
            }
        }

        if (holder.adapterPosition == selectedPosition) {
            ivSelected.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
        }
    }
}
