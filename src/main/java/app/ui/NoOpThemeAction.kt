/*
 * Theme callback that ignores the theme it is given.
 */
package app.ui

import com.dravabex.shizhong.entity.clockTheme.ClockTheme

object NoOpThemeAction : (ClockTheme) -> Unit {
    override fun invoke(theme: ClockTheme) {}
}
