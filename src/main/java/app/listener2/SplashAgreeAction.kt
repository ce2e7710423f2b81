package app.listener2

import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.ui.activity.SplashActivity

/**
 * 用户同意隐私政策动作
 *
 * 核心功能：
 * - 记录用户已同意隐私政策（持久化）
 * - 继续启动流程
 *
 * @param activity SplashActivity实例
 */
class SplashAgreeAction(
    private val activity: SplashActivity
) : () -> Unit {

    /**
     * The consent flag is written before onAgreed and jumpToNext, so it is stored before later
     * startup steps run.
     */
    override fun invoke() {
        // 【第1步】持久化记录用户已同意隐私政策
        SPUtils.getInstance().put("agree_warm_prompt", true)

        // 【第2步】同意后的初始化
        activity.onAgreed()

        // 【第3步】继续启动流程
        activity.jumpToNext()
    }
}
