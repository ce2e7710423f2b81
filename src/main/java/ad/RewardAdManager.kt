package ad

import adflow.RewardFlow
import android.content.Context
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * The GDT reward video, loaded once the ad SDKs are set up and loaded again after each showing.
 * Its events go to the flow of the screen that asked for it last (callback).
 */
object RewardAdManager {
    /**
     * This id is passed as is to every load.
     */
    const val REWARD_CODE_ID = "YOUR_TX_REWARD_ID"

    /**
     * Only the flow set last hears events; replacing it cuts off the earlier one, and with null
     * the events are dropped.
     */
    var callback: RewardFlow? = null
    var isInitialized = false
    var isLoaded = false
    var rewardVideoAd: RewardVideoAD? = null

    fun init(context: Context) {
        // Every load reports through the one Listener, which reads callback when each event
        // arrives, not when the load began.
        rewardVideoAd = RewardVideoAD(context, REWARD_CODE_ID, Listener)
        isInitialized = true
        rewardVideoAd?.loadAD()
    }

    private object Listener : RewardVideoADListener {
        override fun onADLoad() {
            isLoaded = true
        }

        override fun onVideoCached() {}

        override fun onADShow() {}

        override fun onADExpose() {}

        override fun onReward(extra: MutableMap<String, Any>?) {
            callback?.onReward()
        }

        override fun onADClick() {}

        override fun onVideoComplete() {}

        override fun onADClose() {
            // The flow decides on the reward at close, so it hears the close before the next load
            // starts.
            callback?.onClose()
            // The next request gets a fresh ad.
            rewardVideoAd?.loadAD()
        }

        override fun onError(error: AdError?) {
            callback?.onError()
        }
    }
}
