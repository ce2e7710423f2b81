/*
 * Unlocks a background for the current day, saves it as the home background and starts its video
 * download. The per-day flag written here is what HomeBackgroundFragment.onResume reads to clear
 * isVip, and the JSON saved under "home_clock_background" is what it matches to restore the
 * selection.
 */
package app.picker

import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.ClockBackground
import com.dravabex.shizhong.entity.ClockBackgroundJsonAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import config.AppState

class SaveBackgroundAction(
    val background: ClockBackground,
    val fragment: HomeBackgroundFragment
) : () -> Unit {
    override operator fun invoke() {
        // With a null name no day flag is written, so the unlock lasts only as long as this
        // in-memory object.
        background.name?.let {
            SPUtils.getInstance().put( "video_animation" + SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(
                Date()
            ) + it, true)
        }
        background.isVip = false
        SPUtils.getInstance().put("home_clock_background", ClockBackgroundJsonAdapter(AppState.moshi()).toJson(background))
        fragment.viewModel.downloadBgVideo(background)
    }
}
