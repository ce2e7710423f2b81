/*
 * Holds the theme preview's download state and decides whether a theme still needs files.
 * downloadTheme launches downloadThemeResource, which posts loading, success or error to the
 * single lazily created StateLiveData that getThemeLiveData exposes. needsDownload checks the
 * files on disk for the theme's type; any other type never needs a download.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import livedata.StateLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.dravabex.shizhong.entity.clockTheme.ClockTheme
import com.dravabex.shizhong.entity.clockTheme.ClockThemeType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ClockThemePreviewViewModel : ViewModel() {
    /**
     * Built by ThemeLiveDataFactory on the first getThemeLiveData() call; later calls return the
     * same instance, so the downloads and the observers share it.
     */
    private val themeLiveData = lazy(ThemeLiveDataFactory)

    fun getThemeLiveData(): StateLiveData<ClockTheme> = themeLiveData.value

    /**
     * Fetches the theme's missing files while owner is alive; the state goes to getThemeLiveData()
     * (loading, then success with the theme or an error).
     */
    fun downloadTheme(owner: LifecycleOwner, theme: ClockTheme) {
        // The coroutine runs in owner's lifecycle scope and is cancelled when owner is destroyed;
        // an uncaught exception is routed to ThemeDownloadExceptionHandler, keyed under
        // CoroutineExceptionHandler's Key.
        owner.lifecycleScope.launch(ThemeDownloadExceptionHandler(CoroutineExceptionHandler, this)) {
            downloadThemeResource(theme, this@ClockThemePreviewViewModel)
        }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    fun needsDownload(theme: ClockTheme): Boolean = when (theme.type) {
        // True only when all three names are set and at least one of their files is missing; a
        // null name makes run return null, which ?: turns into false.
        ClockThemeType.THEME_QIANKUN -> {
            run {
                val fontFamily = theme.fontFamily
                val backgroundImage = theme.backgroundImage
                val animationBackground = theme.animationBackground
                if (fontFamily != null && backgroundImage != null && animationBackground != null) {
                    ThemeFilesExistChecker(
                        fontFamily,
                        backgroundImage,
                        animationBackground
                    )
                } else null
            } ?: false
        }
        // True when the start video name is set but its file is absent from the theme directory.
        ClockThemeType.THEME_VISUALIZATION -> {
            val startAnimationVideo = theme.startAnimationVideo
            if (startAnimationVideo != null) {
                !FileUtils.isFileExists(PathUtils.getExternalAppFilesPath() + "/theme/" + startAnimationVideo)
            } else false
        }
        else -> false
    }
}
