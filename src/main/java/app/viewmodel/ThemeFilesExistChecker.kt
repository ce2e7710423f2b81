package app.viewmodel

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

/**
 * Returns true when at least one of the font, background or animation files is missing, i.e. a
 * download is needed.
 */
@Suppress("ObjectPropertyName")
val ThemeFilesExistChecker: (String, String, String) -> Boolean =
    { fontFamily, _backgroundImage, animBg ->
        val dir1 = PathUtils.getExternalAppFilesPath() + "/font/" + fontFamily
        val dir2 = PathUtils.getExternalAppFilesPath() + "/theme/" + _backgroundImage
        val dir3 = PathUtils.getExternalAppFilesPath() + "/theme/" + animBg

        !(FileUtils.isFileExists(dir1) && FileUtils.isFileExists(dir2) && FileUtils.isFileExists(
            dir3
        ))
    }
