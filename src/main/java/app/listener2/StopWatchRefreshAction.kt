/*
 * A no-argument callback that forwards to StopWatchActivity.refreshState, so it can be passed
 * wherever a () -> Unit is expected.
 */
package app.listener2

import com.dravabex.shizhong.ui.activity.StopWatchActivity

/**
 * 秒表界面刷新动作
 *
 * @param activity StopWatchActivity实例
 */
class StopWatchRefreshAction(
    private val activity: StopWatchActivity
) : () -> Unit {

    override fun invoke() {
        // 刷新秒表状态
        activity.refreshState()
    }
}
