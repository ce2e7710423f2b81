package app.clock.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * image adapter
 */
class UriImageAdapter : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_uri_image) {
    override fun convert(holder: BaseViewHolder, item: Uri) {
        // Each item must be a Uri. Glide loads it into the row's image.
        val imageView = holder.getView<ImageView>(R.id.item_image)
        Glide.with(imageView).asBitmap().load(item).into(imageView)
    }
}
