/*
 * Reports a use_countdown event with the VIP flag, built the same way as the other report objects,
 * and logs failures instead of throwing them.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import util.LogUtils

/**
 * Because the object is a suspend function of CoroutineScope, it can be passed directly as the
 * block of a builder such as launch; invoke ignores the scope.
 */
object CountDownReport : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportCountDown()

    suspend fun reportCountDown() {
        try {
            val map = mutableMapOf<String, Any?>()
            map["isVip"] = UserSession.isVip()
            val mediaType = "text/plain".toMediaTypeOrNull()
            val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
            val requestBody = json.toRequestBody(mediaType)
            // This is null when no user is known, and submitReport is still called.
            val idBody = UserSession.userInfo()?.id?.toString()?.toRequestBody(mediaType)
            val eventBody = "use_countdown".toRequestBody(mediaType)
            ApiProvider.reportApi.submitReport(
                idBody,
                eventBody,
                null,
                requestBody,
                null
            )
        } catch (e: Exception) {
            LogUtils.log("reportCountDown:  exception = ", e)
        }
    }

}
