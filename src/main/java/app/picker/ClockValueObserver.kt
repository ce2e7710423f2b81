package app.picker

import android.view.View
import androidx.lifecycle.Observer
import app.model.Resource
import com.blankj.utilcode.util.ToastUtils

/**
 * A theme page's other sources; type picks the source: 0 the theme's download state, 1 the date.
 * Any other type (the lunar date) has no place on a theme and is not shown.
 */
class ClockValueObserver(private val fragment: ClockFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Anything but a Resource is ignored.
                val resource = value as? Resource<*> ?: return
                when (resource.status) {
                    // Once the files are in, the cover gives way to the theme, drawn again so it
                    // picks the new files up.
                    Resource.Status.SUCCESS -> {
                        // Without a theme, success changes nothing and the cover stays up.
                        val theme = fragment.theme ?: return
                        fragment.binding.themeCover.visibility = View.GONE
                        fragment.binding.themeView.visibility = View.VISIBLE
                        fragment.binding.themeView.setTheme(theme, "0")
                        // The battery level is refreshed for the theme just shown.
                        fragment.updateBatteryLevel(theme)
                    }

                    // A failure only shows a toast; the cover stays up.
                    Resource.Status.ERROR -> ToastUtils.showShort("主题下载失败")

                    // The cover stays up while the files download.
                    Resource.Status.LOADING -> {}
                }
            }

            // Non-string dates are ignored.
            1 -> (value as? String)?.let { fragment.binding.themeView.setDate(it) }

            else -> {}
        }
    }
}
