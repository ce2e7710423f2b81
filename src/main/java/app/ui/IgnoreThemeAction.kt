package app.ui

import com.dravabex.shizhong.entity.clockTheme.ClockTheme

/**
 * Theme callback that ignores the theme it receives.
 */
object IgnoreThemeAction : (ClockTheme) -> Unit {
    override fun invoke(clockTheme: ClockTheme) {

    }
}
