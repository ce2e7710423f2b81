/*
 * Connects the consent dialog to SplashAgreeConfirmAction and SplashExitAction, then shows it
 * through the activity's support fragment manager under the tag "CloseAppDialog".
 */
package app.listener2

import app.ui.PrivacyDialog
import com.dravabex.shizhong.ui.activity.SplashActivity

/**
 * 关闭应用对话框动作
 *
 * 核心功能：
 * - 创建并显示对话框
 * - 配置对话框的两个回调：
 *   - 同意回调：记录同意并继续启动流程
 *   - 取消回调：关闭界面
 *
 * @param activity SplashActivity实例
 */
class SplashCloseAppDialogAction(
    private val activity: SplashActivity
) : () -> Unit {

    /**
     * Each call builds a new dialog and new callback objects, all holding the same activity.
     */
    override fun invoke() {
        // 【第1步】创建对话框
        val dialog = PrivacyDialog(
            onAgree = SplashAgreeConfirmAction(activity),
            onNoAgree = SplashExitAction(activity)
        )

        // 【第2步】显示对话框
        dialog.show(activity.supportFragmentManager, "CloseAppDialog")
    }
}
