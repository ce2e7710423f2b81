/*
 * Sends an App_Start event carrying the user's VIP state to the report API, and logs and drops any
 * exception so the caller never sees a failure.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import util.LogUtils

object AppStartReport {
    suspend fun reportAppStart() {
        try {
            val map = mutableMapOf<String, Any?>()
            map["isVip"] = UserSession.isVip()
            val mediaType = "text/plain".toMediaTypeOrNull()
            // Moshi turns the one-entry map into JSON such as {"isVip":true}, which is then sent
            // as plain text.
            val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
            val requestBody = json.toRequestBody(mediaType)
            // This stays null when there is no user info or no id.
            val idBody = UserSession.userInfo()?.id?.toString()?.toRequestBody(mediaType)
            val eventBody = "App_Start".toRequestBody(mediaType)
            ApiProvider.reportApi.submitReport(
                idBody,
                eventBody,
                null,
                requestBody,
                null
            )
        } catch (e: Exception) {
            LogUtils.log("reportAppStart:  exception = ", e)
        }
    }

}
