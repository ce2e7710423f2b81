package adflow

import ad.RewardCallback

/**
 * One showing of a reward video: the reward counts once the video has been closed after earning
 * it; an ad error, or no ad ready, is reported as an error.
 */
class RewardFlow(private val callback: RewardCallback) {
    /**
     * Never reset, so one flow serves one showing.
     */
    private var rewarded = false

    fun onReward() {
        rewarded = true
    }

    fun onClose() {
        if (rewarded) {
            callback.onReward()
        }
    }

    fun onError() {
        callback.onError()
    }

    /**
     * No ad ready is reported the same as an ad error.
     */
    fun onNotReady() {
        callback.onError()
    }
}
