/*
 * Binds WhiteNoise entries as tiles that show a thumbnail, a name or a no-downloads label, a VIP
 * badge, a download icon and a selection state. selectByName moves selectedPosition to the first
 * entry with a matching name and rebinds the old row and the new row. The VIP badge depends on
 * UserSession.isVip(). The download icon also depends on whether the file at audioLocalUrl exists.
 * Both are checked on every bind.
 */
package app.clock.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.WhiteNoise
import com.chad.library.adapter.base.BaseQuickAdapter
import app.clock.UserSession

class WhiteNoiseAdapter : BaseQuickAdapter<WhiteNoise, BaseViewHolder>(R.layout.item_white_noise) {

    @JvmField
    var selectedPosition = -1  // 记录当前选中项

    override fun convert(holder: BaseViewHolder, item: WhiteNoise) {
        val whiteNoise = item as WhiteNoise
        val ivThumb: ImageView = holder.getView(R.id.iv_thumb)
        val ivSelected: ImageView = holder.getView(R.id.iv_background_stroke)
        val ivChecked: ImageView = holder.getView(R.id.book_selected)
        val ivVip: ImageView = holder.getView(R.id.iv_vip_noise)
        val status: ImageView = holder.getView(R.id.status)
        val name: TextView = holder.getView(R.id.tv_title)
        val noDownloads: TextView = holder.getView(R.id.no_downloads)

        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // users of the same resource drawable.
        val drawable = context.resources.getDrawable(R.drawable.icon_noise_download, null).mutate()
        drawable.colorFilter = PorterDuffColorFilter(Color.parseColor("#F6C955"), PorterDuff.Mode.SRC_ATOP)
        status.setImageDrawable(drawable)

        // A null or empty thumbUrl falls back to a bundled image, so a recycled tile never keeps
        // an old thumbnail.
        if(whiteNoise.thumbUrl == null || whiteNoise.thumbUrl.isEmpty()) {
            // 加载适配版本的应用图标
            Glide.with(ivThumb)
                .asBitmap()
                .load(R.drawable.img_app_background) //加载资源
                .into(ivThumb)
        }else{
            Glide.with(ivThumb).load(whiteNoise.thumbUrl)
                .placeholder(R.drawable.icon_network_image_placeholder)
                .into(ivThumb)
        }

        name.text = whiteNoise.name

        // An entry whose name equals the no_white_noise string acts as a placeholder, and the
        // no-downloads label replaces the name.
        if (name.text == context.resources.getString(R.string.no_white_noise)) {
            noDownloads.visibility = View.VISIBLE
            name.visibility = View.GONE
        } else {
            noDownloads.visibility = View.GONE
            name.visibility = View.VISIBLE
        }

        if (holder.adapterPosition == selectedPosition) {
            ivSelected.visibility = View.VISIBLE
            ivChecked.visibility = View.VISIBLE
        } else {
            ivSelected.visibility = View.GONE
            ivChecked.visibility = View.GONE
        }

        val isVipUser = UserSession.isVip()
        if (!whiteNoise.isVip) {
            ivVip.visibility = View.GONE
        } else if(isVipUser) {
            ivVip.visibility = View.GONE
        }else{
            ivVip.visibility = View.VISIBLE
        }

        // The icon shows only when a local path is set and no file exists there, except for a VIP
        // entry seen by a non-VIP user. A null path hides it.
        if(whiteNoise.audioLocalUrl != null && !FileUtils.isFileExists(whiteNoise.audioLocalUrl)) {
            if (whiteNoise.isVip && !isVipUser){
                status.visibility = View.GONE
            }else{
                status.visibility = View.VISIBLE
            }
        }else{
            status.visibility = View.GONE
        }
    }

    fun selectByName(whiteNoiseName: String) {
        // An empty name first selects row 0 and then still runs the search, so row 0 stays
        // selected unless some entry's name is empty too.
        val list = if (StringUtils.isEmpty(whiteNoiseName)) {
            val oldPosition = selectedPosition
            selectedPosition = 0
            notifyItemChanged(oldPosition)
            notifyItemChanged(0)
            data
        } else {
            data
        }

        // Example: names [A, B, A] searched for A give matchIndex 0; with no match,
        // selectedPosition and the rows are left unchanged.
        var matchIndex = -1
        list.forEachIndexed { index, item ->
            // 只取第一个匹配项
            if (matchIndex == -1 && item.name == whiteNoiseName) {
                matchIndex = index
                // return@forEachIndexed only moves to the next element. The matchIndex == -1 check is
                // what keeps the first match.
                return@forEachIndexed
            }
        }

        if (matchIndex != -1) {
            val oldPosition = selectedPosition
            selectedPosition = matchIndex
            notifyItemChanged(oldPosition)
            notifyItemChanged(matchIndex)
        }
    }
}
