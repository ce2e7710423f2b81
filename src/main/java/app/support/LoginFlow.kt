/*
 * Runs the two login steps in order on the IO dispatcher, code to token and then token to profile;
 * any exception propagates.
 */
package app.support

import com.dravabex.shizhong.entity.api.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun login(code: String): UserInfo {
    val accessTokenResult = withContext(Dispatchers.IO) {
        fetchAccessToken(code)
    }
    val userInfo = withContext(Dispatchers.IO) {
        fetchUserInfo(accessTokenResult)
    }

    return userInfo
}
