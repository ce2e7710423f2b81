/*
 * Reports that a theme was applied, sending the VIP flag and themeName as JSON with the user id
 * and the use_theme resource type. The map is logged first, and any Exception is logged and
 * swallowed.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import log.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportUseThemeTask(
    private val themeName: String,
) {
    suspend fun run() {
        try {
            val map = hashMapOf(
                "isVip" to UserSession.isVip(),
                "themeName" to themeName,
            )
            val jsonAdapter = Moshi.Builder()
                .build()
                .adapter(Map::class.java)

            val json = jsonAdapter.toJson(map)
            val jsonMap = json.toRequestBody("text/plain".toMediaTypeOrNull())

            libLog("reportUseTheme: map $map")

            // When userInfo() or its id is null, the user id part is null and the report is still
            // submitted.
            val memberId = UserSession.userInfo()?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val clientType = "use_theme".toRequestBody("text/plain".toMediaTypeOrNull())

            ApiProvider.getReportApi().submitReport(
                userId = memberId,
                resourceType = clientType,
                null,
                resourceConfig = jsonMap,
                null,
            )
        } catch (e: Exception) {
            AppLogger.e("reportUseTheme:  exception = ", e)
        }
    }
}
