/*
 * Lists eight time display styles, each pairing a drawable resource with a string key; the list is
 * built once, on first access.
 */
package app.clock

import com.dravabex.shizhong.R
import model.IconItem

object ShowTimeOptions {

    // 显示时间选项（带图标）
    val showTimeOptions: List<IconItem> by lazy {
        // The first entry, keyed default, uses default_icon rather than a show_time drawable.
        listOf(
            IconItem(R.drawable.default_icon, "default"),
            IconItem(R.drawable.show_time2, "show_time2"),
            IconItem(R.drawable.page_turning_show_time3, "page_turning_show_time3"),
            IconItem(R.drawable.show_time4, "show_time4"),
            IconItem(R.drawable.show_time5, "show_time5"),
            IconItem(R.drawable.show_time6, "show_time6"),
            IconItem(R.drawable.show_time7, "show_time7"),
            IconItem(R.drawable.show_time8, "show_time8")
        )
    }
}
