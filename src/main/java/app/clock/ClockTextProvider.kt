/*
 * Keeps the built-in clock texts in memory and writes edits to a ClockText back to the app
 * database on a background dispatcher, so callers return at once.
 */
package app.clock

import android.util.Log
import com.dravabex.shizhong.entity.ClockText
import com.dravabex.shizhong.repo.dao.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ClockTextProvider {

    /**
     * SupervisorJob keeps the scope alive after one failed update, so later updateClockText calls
     * can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun updateClockText(clockText: ClockText) {
        Log.d("ClockTextProvider", "updateClockText $clockText")
        // failures of the database update are ignored
        scope.launch(CoroutineExceptionHandler { _, _ -> }) {
            AppDatabase.getInstance().getClockDao().update(clockText)
        }
    }

    /**
     * Five system texts are created on first access, and only the last one starts selected. The
     * list is mutable, so callers can change the selection or add entries.
     */
    val texts: MutableList<ClockText> by lazy {
        arrayOf(
            ClockText(
                clockTextString = "慢慢变好是给自己最好的礼物", isSystem = true, isSelect = false
            ),
            ClockText(
                clockTextString = "知足且坚定 温柔且上进", isSystem = true, isSelect = false
            ),
            ClockText(
                clockTextString = "有趣有盼 努力上进", isSystem = true, isSelect = false
            ),
            ClockText(
                clockTextString = "天道酬勤", isSystem = true, isSelect = false
            ),
            ClockText(
                clockTextString = "忠于自己 热爱生活", isSystem = true, isSelect = true
            ),
        ).toMutableList()
    }
}
