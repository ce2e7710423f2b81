package app.picker

import androidx.lifecycle.Observer

/**
 * The preview clock's texts for a theme page; type picks the source: 0 the time ("h/m/s", e.g.
 * "22/16/0"), 1 the weekday. Any other type (the AM/PM text) has no place on a theme and is not
 * shown.
 */
class ClockObserver(private val fragment: ClockFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Null and non-string values are ignored.
        val text = value as? String ?: return
        when (type) {
            0 -> {
                val parts = text.split("/")
                // Anything but exactly three parts, e.g. "22/16", leaves the clock as it was.
                if (parts.size == 3) {
                    fragment.binding.themeView.setTime(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
                }
            }

            1 -> fragment.binding.themeView.setWeekDay(text)

            else -> {}
        }
    }
}
