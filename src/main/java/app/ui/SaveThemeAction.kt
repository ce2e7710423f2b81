package app.ui

import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.clockTheme.ClockThemeJsonAdapter
import config.AppState

/**
 * Does nothing when no theme is selected.
 */
class SaveThemeAction(private val dialog: ThemePickerDialog) : () -> Unit {
    override fun invoke() {
        dialog.selectedTheme?.let {
            // onUnLock runs before watchAdTime is stamped, so it sees the previous value. The
            // theme is then saved under a key built from its name.
            dialog.onUnLock(it)
            SPUtils.getInstance().put(
                "theme_name${it.name}", ClockThemeJsonAdapter(AppState.moshi())
                    .toJson(it.apply {
                        watchAdTime = System.currentTimeMillis()
                    })
            )
            dialog.dismissAllowingStateLoss()
        }
    }
}
