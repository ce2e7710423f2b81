/*
 * Shows strings in TextViews built in code with a caller-given Typeface, white text and auto-sized
 * fonts. The layout id 0 is passed to the base class because onCreateDefViewHolder builds the view
 * itself, and convert depends on the item view being that TextView.
 */
package app.clock.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 自定义字体样式的TextAdapter
 */
class TypefaceTextAdapter(val typeface: Typeface) : BaseQuickAdapter<String, BaseViewHolder>(0) {

    val textColor = "#FFFFFF"

    var padding = 0

    init {
        // Converted once from 5dp, so the padding is fixed in pixels for the device the adapter
        // was created on.
        padding = SizeUtils.dp2px(5f)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val textView: TextView = AppCompatTextView(parent.context)
        textView.typeface = typeface
        textView.setTextColor(Color.parseColor(textColor))
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER
        textView.setBackgroundColor(Color.TRANSPARENT)
        // The top padding is four times the other sides, for example 20dp on top and 5dp
        // elsewhere.
        textView.setPadding(padding, padding * 4, padding, padding)
        // 文本自动缩放
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // The first call turns uniform auto-sizing on; this call sets its bounds, letting the text
        // scale between 10 and 200 pixels in 1-pixel steps to fit the cell.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            10,
            200,
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        // 铺满父布局
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return createBaseViewHolder(textView)
    }
}
