/*
 * Holds the shared nullable WeChat SDK handle and parses the token reply into AccessTokenResult,
 * whose two fields fetchUserInfo reads.
 */
package app.support

import com.tencent.mm.opensdk.openapi.IWXAPI
import org.json.JSONObject

object WeixinApi {
    @JvmField
    var wxApi: IWXAPI? = null

    /**
     * 登录成功后获取微信的信息
     */
    class AccessTokenResult(jsonObject: JSONObject) {
        // 授权用户唯一标识
        var openId: String = jsonObject.getString("openid")

        //接口调用凭证
        var accessToken: String = jsonObject.getString("access_token")

        /**
         * The values are discarded, but getString throws if refresh_token or scope is missing, so
         * such replies fail construction.
         */
        init {
            //用户刷新access_token
            jsonObject.getString("refresh_token")
            //用户授权的作用域，使用逗号（,）分隔
            jsonObject.getString("scope")
            //当且仅当该网站应用已获得该用户的userinfo授权时，才会出现该字段。
            if (jsonObject.has("unionid")) {
                jsonObject.getString("unionid")
            }
        }
    }
}
