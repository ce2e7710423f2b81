/*
 * Takes the token result from fetchAccessToken and requests the user profile with its access token
 * and open ID by a blocking GET. It then maps the JSON reply into a UserInfo tagged with third
 * type "weixin". login runs it on Dispatchers.IO.
 */
package app.support

import api.ApiProvider
import app.support.WeixinApi.AccessTokenResult
import com.dravabex.shizhong.entity.api.UserInfo
import okhttp3.Request
import config.ServerHost
import org.json.JSONObject

suspend fun fetchUserInfo(tokenResult: AccessTokenResult): UserInfo {
    val url = ServerHost.url(String.format(
        "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
        tokenResult.accessToken,
        tokenResult.openId,
    ))

    val request = Request.Builder()
        .url(url)
        .build()
    val response = ApiProvider.plainClient.newCall(request).execute()

    if (response.isSuccessful.not()) {
        response.close()
        throw RuntimeException("")
    }
    // A missing body becomes an empty string, which JSONObject rejects with a JSONException.
    val responseJsonStr = response.body?.string() ?: ""
    val responseJson = JSONObject(responseJsonStr)

    // The opt calls do not throw on absent keys: a missing string field becomes empty and a
    // missing sex becomes 0, so a reply without profile fields still yields a UserInfo. id is
    // fixed at 0.
    return UserInfo(
        id = 0,
        thirdType = "weixin",
        thirdIdPrimary = responseJson.optString("openid"),
        thirdIdSecondary = responseJson.optString("unionid"),
        nickname = responseJson.optString("nickname"),
        sex = responseJson.optInt("sex"),
        headImage = responseJson.optString("headimgurl"),
        province = responseJson.optString("province"),
        city = responseJson.optString("city"),
        country = responseJson.optString("country"),
        0
    )
}
