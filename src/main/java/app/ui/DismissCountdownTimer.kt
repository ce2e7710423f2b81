package app.ui

import android.os.CountDownTimer
import com.dravabex.shizhong.R

/**
 * Ticks once per second; each tick rewrites the countdown text, and the dialog is dismissed
 * when time runs out.
 */
class DismissCountdownTimer constructor(val dialog: UpdateDialogFragment, total:Long):CountDownTimer(total,1000) {
    override fun onFinish() {
        dialog.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 9500 ms shows as 9.
        dialog.binding.countdownText.text =dialog.getString(R.string.cancel_download_format,millisUntilFinished.toInt()/1000)
    }
}
