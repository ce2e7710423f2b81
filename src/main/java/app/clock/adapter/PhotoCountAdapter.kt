/*
 * Binds Album entries as rows showing the album name, its count as text and a cover image loaded
 * through Glide.
 */
package app.clock.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.chad.library.adapter.base.BaseQuickAdapter
import model.Album

class PhotoCountAdapter : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_photo_count) {
    override fun convert(holder: BaseViewHolder, item: Album) {
        val album = item
        val imagePreview: ImageView = holder.getView(R.id.iv_album_cover)

        holder.setText(R.id.tv_title, album.name)
        holder.setText(R.id.count, album.count.toString())

        // With a null cover no load starts, so the ImageView keeps whatever it last displayed.
        album.cover?.let {
            Glide.with(imagePreview)
                .asBitmap()
                .load(it)
                .into(imagePreview)
        }
    }
}
