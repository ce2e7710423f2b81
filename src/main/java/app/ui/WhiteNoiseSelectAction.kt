/*
 * Runs when a sound is picked in WhiteNoiseDialog. It records the pick under today's key, logs VIP
 * picks, and starts the audio download.
 */
package app.ui

import app.clock.PurchasePathRecorder
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.WhiteNoise
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WhiteNoiseSelectAction(private val noise: WhiteNoise,private val dialog: WhiteNoiseDialog) : () -> Unit {

    override fun invoke() {
        // The key uses the same format that WhiteNoiseDialog.onResume reads, so picking a VIP
        // sound unlocks it for the rest of the day.
        SPUtils.getInstance().put("white_noise" + SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()) + noise.name, true)
        if(noise.isVip) {
            PurchasePathRecorder.trackSelectItemAction(dialog::class.java.simpleName, "vip")
        }
        dialog.viewModel.downloadWhiteNoiseAudio(noise)
    }

}
