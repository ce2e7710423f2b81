package app.clock

import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.UserAction
import com.squareup.moshi.Types
import config.AppState
import kotlinx.coroutines.launch

/**
 * The way a user goes to a VIP purchase: the dialogs and screens they see and the VIP items they
 * pick, kept in memory as UserActions and sent once as a "clock_purchase_event" report
 * (ReportUserActionCoroutine) when a purchase completes.
 */
object PurchasePathRecorder {
    /**
     * Every read and write of actions locks on the list itself.
     */
    private val actions = mutableListOf<UserAction>()

    /** Whether the last purchase path reached the server (kept as "report_user_action"). */
    var reportSuccess = false

    /** Pages recorded since the last dialog was shown. */
    private var pageCount = 0

    /** Whether a VIP item was picked on the page on show. */
    private var vipItemPicked = false

    /** Whether the user has signed in since the path was last cleared. */
    private var signedIn = false

    fun setPageCount(count: Int) {
        this.pageCount = count
    }

    fun setVipItemPicked(picked: Boolean) {
        this.vipItemPicked = picked
    }

    fun setSignedIn(signedIn: Boolean) {
        this.signedIn = signedIn
    }

    /** Records that a page (dialog or screen) was shown; type says what kind ("event", "vip"). */
    fun onEvent(pageName: String, type: String) {
        synchronized(actions) {
            // The VIP flag is taken when each page is recorded, so one path can show the change to
            // VIP.
            actions.add(UserAction(pageName, pageName, System.currentTimeMillis(), type, UserSession.isVip()))
        }
        pageCount++
    }

    /** Records a VIP item picked on a page. */
    fun trackSelectItemAction(pageName: String, type: String) {
        vipItemPicked = true
        onEvent(pageName, type)
    }

    /** Records the page where the purchase completed and sends the whole path. */
    fun reportEvent(pageName: String, type: String) {
        onEvent(pageName, type)
        // Serialised while the lock is held, so no page is added partway through.
        val json = synchronized(actions) {
            AppState.moshi().adapter<List<UserAction>>(
                Types.newParameterizedType(List::class.java, UserAction::class.java)
            ).toJson(actions.toList())
        }
        // Nothing is cleared here; the path stays until notifyReportSuccess or clear runs.
        UserBehaviorReporter.scope.launch {
            ReportUserActionCoroutine(json)()
        }
    }

    fun saveReportSuccess(success: Boolean) {
        reportSuccess = success
        // Kept in memory and in the default SPUtils file.
        SPUtils.getInstance().put("report_user_action", success)
    }

    /** The path has been sent: the next one starts empty. */
    fun notifyReportSuccess() {
        synchronized(actions) { actions.clear() }
        // vipItemPicked and signedIn stay as they are; only clear resets them.
        pageCount = 0
    }

    /** Forgets the path, as on a new sign-in. */
    fun clear() {
        synchronized(actions) { actions.clear() }
        pageCount = 0
        vipItemPicked = false
        signedIn = false
    }
}
