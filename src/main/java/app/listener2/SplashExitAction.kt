package app.listener2

import com.dravabex.shizhong.ui.activity.SplashActivity

/**
 * 退出应用动作
 *
 * 核心功能：
 * - 关闭 SplashActivity
 *
 * @param activity SplashActivity实例
 */
class SplashExitAction(
    private val activity: SplashActivity
) : () -> Unit {

    /**
     * Only finishes SplashActivity; no consent flag is written on this path.
     */
    override fun invoke() {
        // 关闭界面
        activity.finish()
    }
}
