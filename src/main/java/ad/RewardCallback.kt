package ad

/**
 * What a reward video reports to the screen that asked for it: the reward was earned, or no ad
 * could be shown.
 */
interface RewardCallback {
    /**
     * Called from RewardFlow.onClose only when the reward was earned.
     */
    fun onReward()
    fun onError()
}
