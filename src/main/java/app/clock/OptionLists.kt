/*
 * Holds fixed option lists that are built lazily on first access and then reused.
 */
package app.clock

import model.DigitalItem

object OptionLists {

    // 星期选项组
    val weekdays: List<DigitalItem> by lazy {
        // Seven entries, Monday first, each created with false as its third argument.
        listOf(
            DigitalItem("mon", "s_mon", false),
            DigitalItem("tue", "s_tue", false),
            DigitalItem("wed", "s_wed", false),
            DigitalItem("thu", "s_thu", false),
            DigitalItem("fri", "s_fri", false),
            DigitalItem("sat", "s_sat", false),
            DigitalItem("sun", "s_sun", false)
        )
    }

    // 数字范围索引
    val sixIndexes: List<Int> by lazy { (0..5).toList() }
    /**
     * The ranges are inclusive: 0..2 gives [0, 1, 2], and the others give six and ten values.
     */
    val tripleIndexes: List<Int> by lazy { (0..2).toList() }
    val tenIndexes: List<Int> by lazy { (0..9).toList() }
}
