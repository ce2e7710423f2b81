/*
 * Reports an open_floating_clock event with the current VIP flag; any exception from building or
 * sending the request is logged and dropped.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import util.LogUtils

object OpenFloatClockReport {
    /**
     * The operator lets callers send the event by writing OpenFloatClockReport().
     */
    suspend operator fun invoke() = reportOpenFloatClock()

    suspend fun reportOpenFloatClock() {
        try {
            val map = mutableMapOf<String, Any?>()
            map["isVip"] = UserSession.isVip()
            val mediaType = "text/plain".toMediaTypeOrNull()
            // For a non-VIP user this serializes to {"isVip":false}.
            val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
            val requestBody = json.toRequestBody(mediaType)
            // Without user info the id part is null, and submitReport is still called.
            val idBody = UserSession.userInfo()?.id?.toString()?.toRequestBody(mediaType)
            val eventBody = "open_floating_clock".toRequestBody(mediaType)
            ApiProvider.reportApi.submitReport(
                idBody,
                eventBody,
                null,
                requestBody,
                null
            )
        } catch (e: Exception) {
            LogUtils.log("reportOpenFloatClock:  exception = ", e)
        }
    }

}
