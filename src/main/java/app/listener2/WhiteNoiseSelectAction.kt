package app.listener2

import app.clock.UserBehaviorReporter
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.WhiteNoise
import com.dravabex.shizhong.entity.WhiteNoiseJsonAdapter
import com.dravabex.shizhong.ui.activity.ClockActivity
import config.AppState

class WhiteNoiseSelectAction(
    private val activity: ClockActivity,
) : (WhiteNoise) -> Unit {
    override fun invoke(whiteNoise: WhiteNoise) {
        // Choosing the entry whose name equals the localized no_use string removes the stored
        // home_white_noise instead of saving it.
        if (whiteNoise.name == activity.getString(R.string.no_use)) {
            SPUtils.getInstance().remove("home_white_noise")
        } else {
            SPUtils.getInstance().apply {
                remove("home_white_noise")
                // The chosen white noise is stored as JSON produced by the Moshi adapter from
                // AppState.
                put("home_white_noise", WhiteNoiseJsonAdapter(AppState.moshi).toJson(whiteNoise))
            }
        }
        // Playback of audioLocalUrl and the report with 0 run on both paths, including the no_use
        // entry.
        activity.viewBinding.videoView.play(whiteNoise.audioLocalUrl)
        UserBehaviorReporter.reportUserWhiteNoise(whiteNoise.name, 0)
        }
    }
