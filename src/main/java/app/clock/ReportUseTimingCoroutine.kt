/*
 * Sends a use_timing report whose JSON payload holds only the user's VIP flag, and logs and
 * swallows any exception.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed straight to launch or
 * async as the block. Both entry points do the same work.
 */
class ReportUseTimingCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val map = HashMap<String, Any>()
            map["isVip"] = UserSession.isVip()
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(Map::class.java)
            val json = adapter.toJson(map)
            val jsonMap = json.toRequestBody("text/plain".toMediaTypeOrNull())
            // userid is null when no user info is present, and the request still goes out without
            // it.
            val userid = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val eventType = "use_timing".toRequestBody("text/plain".toMediaTypeOrNull())
            ApiProvider.getReportApi().submitReport(
                userid,
                eventType,
                null,
                jsonMap,
                null
            )
        } catch (e: Exception) {
            logE { "reportUseTiming: " + " exception = $e" }
        }
    }
}
