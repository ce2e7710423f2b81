/*
 * Reports use of a ring, sending the VIP flag and ringName as JSON with the user id and the
 * use_ring resource type; failures are logged and swallowed.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import log.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportUseRingTask(
    private val ringName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Implementing the suspend function type lets an instance be passed directly as a launch
     * block; the scope argument is ignored and run does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val map = hashMapOf(
                "isVip" to UserSession.isVip(),
                "ringName" to ringName,
            )
            val jsonAdapter = Moshi.Builder()
                .build()
                .adapter(Map::class.java)

            val json = jsonAdapter.toJson(map)
            val jsonMap = json.toRequestBody("text/plain".toMediaTypeOrNull())

            // Stays null when userInfo() or its id is null.
            val memberId = UserSession.userInfo()?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val clientType = "use_ring".toRequestBody("text/plain".toMediaTypeOrNull())

            ApiProvider.getReportApi().submitReport(
                userId = memberId,
                resourceType = clientType,
                null,
                resourceConfig = jsonMap,
                null,
            )
        } catch (e: Exception) {
            AppLogger.e("reportUseRing:  exception = ", e)
        }
    }
}
