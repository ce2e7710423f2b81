/*
 * Applies a picked clock theme through the activity's view model, except when a non-VIP session
 * picks a VIP theme; that case opens showThemePreview with false instead.
 */
package app.listener2

import app.clock.UserSession
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.ui.activity.ClockActivity

/**
 * 闹钟主题选择动作监听器
 * 功能：
 * - UserSession.isVip() 为真时，直接设置主题
 * - 否则选择VIP主题时，交给 handleVipTheme 处理
 * - 否则选择普通主题时，直接设置主题
 */
class ClockThemeSelectedAction(
    private val activity: ClockActivity
) : (ClockTheme) -> Unit {

    override fun invoke(theme: ClockTheme) {
        // The VIP-session check comes first, so a VIP user gets even VIP themes applied without a
        // preview.
        when {
            // 【第1步】直接设置主题
            UserSession.isVip() -> {
                activity.viewModel.selectTheme(theme)
            }

            // 【第2步】VIP主题
            theme.isVip -> {
                activity.showThemePreview(theme, false)
            }

            // 【第3步】普通主题，直接设置
            else -> {
                activity.viewModel.selectTheme(theme)
            }
        }
    }
}
