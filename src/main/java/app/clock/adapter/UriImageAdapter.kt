package app.clock.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravabex.shizhong.R
import e2.c_2

/**
 * image adapter
 */
class UriImageAdapter : c_2(R.layout.item_uri_image) {
    override fun d(holder: BaseViewHolder, item: Any) {
        // Each item must be a Uri. Glide loads it into the row's image.
        val uri = item as Uri
        val imageView = holder.getView<ImageView>(R.id.item_image)
        Glide.with(imageView).b().B(uri).into(imageView)
    }
}
