/*
 * Reports that a skin and theme were kept on, sending the VIP flag, skinName and themeName as JSON
 * with the user id and the skin_keep_on resource type. Errors are logged, not thrown.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import log.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportSkinKeepOnTask(
    private val skinName: String,
    private val themeName: String,
) {
    suspend fun run() {
        try {
            val map = hashMapOf(
                "isVip" to UserSession.isVip(),
                "skinName" to skinName,
                "themeName" to themeName,
            )
            // A raw Map adapter serializes the mixed Boolean and String values, e.g.
            // {"isVip":false,"skinName":"a","themeName":"b"}, with key order set by the HashMap.
            val jsonAdapter = Moshi.Builder()
                .build()
                .adapter(Map::class.java)

            val json = jsonAdapter.toJson(map)
            val jsonMap = json.toRequestBody("text/plain".toMediaTypeOrNull())

            libLog("reportSkinKeepOn: map $map")

            // Null when userInfo() or its id is null; the report is still submitted.
            val memberId = UserSession.userInfo()?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val clientType = "skin_keep_on".toRequestBody("text/plain".toMediaTypeOrNull())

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
