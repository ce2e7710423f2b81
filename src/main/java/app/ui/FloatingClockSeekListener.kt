/*
 * Saves the seek bar position to preferences, but only for user drags.
 */
package app.ui

import android.widget.SeekBar

internal class FloatingClockSeekListener(private val fragment: FloatClockFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // The position is divided by 255 and stored as a Float, so progress 51 is saved as
            // 0.2.
            fragment.spUtils.put("key_floating_clock_text", progress / 255f)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
