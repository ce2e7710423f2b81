package app.listener2

import com.dravabex.shizhong.ui.activity.StopWatchActivity

/**
 * 秒表开始计时动作
 *
 * 核心功能：
 * - 初始化计时器
 * - 启动计时器
 *
 * @param activity StopWatchActivity实例
 */
class StopWatchStartAction(
    private val activity: StopWatchActivity
) : () -> Unit {

    /**
     * initTimer runs first, so startTimer(true) always acts on a freshly initialised timer.
     */
    override fun invoke() {
        // 【第1步】初始化计时器
        activity.initTimer()

        // 【第2步】启动计时器
        activity.startTimer(true)
    }
}
