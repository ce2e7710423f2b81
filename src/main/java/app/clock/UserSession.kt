package app.clock

import api.ApiProvider
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.entity.api.UserInfo
import com.dravabex.shizhong.entity.api.UserInfoJsonAdapter
import config.AppState

/**
 * The signed-in user, kept in memory and as JSON under "login_user" in the default SPUtils file.
 * VIP status is the server's: the user info's isVip, 1 for a VIP.
 */
object UserSession {
    private var loaded = false
    private var user: UserInfo? = null

    @JvmStatic
    var userInfo: UserInfo?
        get() {
            // Read from storage only on the first get; later gets use the cached value even if the
            // stored JSON changes.
            if (!loaded) {
                loaded = true
                // A missing entry gives a null user.
                user = SPUtils.getInstance().getString("login_user", null)?.let {
                    UserInfoJsonAdapter(AppState.moshi()).fromJson(it)
                }
            }
            return user
        }
        set(value) {
            // Marks it loaded so a later get does not replace it with the stored copy; storing it
            // is saveUserInfo's job.
            loaded = true
            user = value
        }

    /** Whether the user ticked the agreement in the login dialog. */
    @JvmField
    var agreed = false

    /** Set when a login completes; the login dialog clears it when it opens. */
    @JvmField
    var isLoggedIn = false

    /** Runs when a login is asked for before the agreement is ticked. */
    @JvmField
    var onNeedLogin: () -> Unit = {}

    fun isLoggedIn(): Boolean = isLoggedIn

    @JvmStatic
    fun isVip(): Boolean = userInfo?.isVip == VIP

    fun userInfo(): UserInfo? = userInfo

    @JvmStatic
    fun currentUser(): UserInfo? = userInfo

    @JvmStatic
    fun getCurrentUser(): UserInfo? = userInfo

    @JvmStatic
    fun getUser(): UserInfo? = userInfo

    fun saveUserInfo(info: UserInfo) {
        userInfo = info
        SPUtils.getInstance().put("login_user", UserInfoJsonAdapter(AppState.moshi()).toJson(info))
        isLoggedIn = true
    }

    fun markVip() {
        // Does nothing without a user; sets VIP locally without asking the server.
        userInfo?.let { saveUserInfo(it.copy(isVip = VIP)) }
    }

    /** Reads the user again from the server, after a payment, so that a new VIP shows at once. */
    suspend fun refreshVipInfo() {
        // Does nothing without a user; if the request throws, the saved user stays unchanged.
        userInfo?.let { saveUserInfo(ApiProvider.userApi.login(it)) }
    }

    fun clearSession() {
        // The user in memory and under "login_user" are kept.
        isLoggedIn = false
        agreed = false
    }

    private const val VIP: Byte = 1
}
