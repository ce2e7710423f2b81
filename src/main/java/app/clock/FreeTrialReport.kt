/*
 * Reports an is_received_vip event with the body {"received":true}. It then stores
 * report_received_vip as true through SPUtils, but only if the API call returned without an
 * exception.
 */
package app.clock

import api.ApiProvider
import com.blankj.utilcode.util.SPUtils
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import util.LogUtils

object FreeTrialReport {
    suspend fun reportIsFreeTrialUsed() {
        try {
            val map = mutableMapOf<String, Any?>()
            map["received"] = true
            val mediaType = "text/plain".toMediaTypeOrNull()
            val json = Moshi.Builder().build().adapter(Map::class.java).toJson(map)
            val requestBody = json.toRequestBody(mediaType)
            val idBody = UserSession.userInfo()?.id?.toString()?.toRequestBody(mediaType)
            val eventBody = "is_received_vip".toRequestBody(mediaType)
            ApiProvider.reportApi.submitReport(
                idBody,
                eventBody,
                null,
                requestBody,
                null
            )
        } catch (e: Exception) {
            LogUtils.log("reportUseTextUse:  exception = ", e)
            // Returning here leaves the local flag unset when the report fails, so the flag only
            // marks a report call that completed.
            return
        }
        try {
            // This write has its own try so that a preferences failure is logged separately from a
            // failed request.
            SPUtils.getInstance().put("report_received_vip", true)
        } catch (e: Exception) {
            LogUtils.log("reportUseTextUse:  exception = ", e)
        }
    }

}
