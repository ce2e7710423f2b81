/*
 * Returns true when any of a QIANKUN theme's three files is missing: the font under /font/ and
 * both images under /theme/ of the external app files directory, the same paths that
 * downloadThemeResource writes.
 */
package app.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

@Suppress("ObjectPropertyName")
val ThemeFilesExistChecker: (String, String, String) -> Boolean =
    { fontFamily, backgroundImage, animationBackground ->
        val fontPath = PathUtils.getExternalAppFilesPath() + "/font/" + fontFamily
        val backgroundPath = PathUtils.getExternalAppFilesPath() + "/theme/" + backgroundImage
        val animationBackgroundPath = PathUtils.getExternalAppFilesPath() + "/theme/" + animationBackground

        !(FileUtils.isFileExists(fontPath) && FileUtils.isFileExists(backgroundPath) && FileUtils.isFileExists(
            animationBackgroundPath
        ))
    }
