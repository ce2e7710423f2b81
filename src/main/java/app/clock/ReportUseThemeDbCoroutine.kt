/*
 * Sends the given state flag, together with the user's VIP flag, as a use_theme_db report, and
 * logs and swallows any exception.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportUseThemeDbCoroutine(private val state: Boolean) {

    suspend operator fun invoke() {
        try {
            val map = HashMap<String, Any>()
            //vip标示
            map["isVip"] = UserSession.isVip()
            map["state"] = state

            val moshi = Moshi.Builder().build()
            // The untyped Map adapter serialises the HashMap to JSON such as
            // {"isVip":true,"state":false}, which is then sent as a text/plain part.
            val adapter = moshi.adapter(Map::class.java)

            val json = adapter.toJson(map)
            val jsonMap = json.toRequestBody("text/plain".toMediaTypeOrNull())

            logD { "reportUseThemeDb: map $map" }

            // With no user info present, the user id part is null and the report is still sent.
            val userid = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val eventType = "use_theme_db".toRequestBody("text/plain".toMediaTypeOrNull())
            ApiProvider.getReportApi().submitReport(
                userid,
                eventType,
                null,
                jsonMap,
                null
            )
        } catch (e: Exception) {
            logE { "reportUseThemeDb: " + " exception = $e" }
        }
    }
}
