/*
 * Exchanges a login code for a WeChat access token with a blocking GET through ServerHost.url,
 * then wraps the JSON reply in AccessTokenResult, which fetchUserInfo needs next.
 */
package app.support

import api.ApiProvider
import app.clock.logI
import app.support.WeixinApi.AccessTokenResult
import okhttp3.Request
import config.ServerHost
import org.json.JSONObject

suspend fun fetchAccessToken(code: String): AccessTokenResult {
    val url = ServerHost.url(String.format(
        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
        "",
        "",
        code
    ))
    val request = Request.Builder()
        .url(url)
        .build()
    val response = ApiProvider.plainClient.newCall(request).execute()

    if (response.isSuccessful.not()) {
        // Closing before throwing releases the connection, since the body is never read on this
        // path.
        response.close()
        throw RuntimeException("")
    }
    val responseJsonStr = response.body?.string() ?: ""
    val responseJson = JSONObject(responseJsonStr)
    "getLoginAccessToken: response received".logI()
    // A successful HTTP status can still carry an error object, so the presence of errcode counts
    // as failure.
    if (responseJson.has("errcode")) {
        throw RuntimeException("" + responseJsonStr)
    }

    return AccessTokenResult(responseJson)
}
