package app.clock

import api.ApiProvider
import app.clock.UserSession as UserManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *上报用户行为
 **/
class ReportUserActionCoroutine(private val action: String) {

    suspend operator fun invoke() {
        try {
            val mapJsonArray = action.toRequestBody("text/plain".toMediaTypeOrNull())
            val userInfo = UserManager.userInfo
            val userid = userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val eventType = "clock_purchase_event".toRequestBody("text/plain".toMediaTypeOrNull())
            ApiProvider.getReportApi().submitReport(
                userid,
                eventType,
                null,
                mapJsonArray,
                null
            )
            //表示上报成功
            try {
                UserSession2.saveReportSuccess(true)
                UserSession2.notifyReportSuccess()
            } catch (e: Exception) {
                logE { "reportUserAction: " + " exception = $e" }
                UserSession2.reportSuccess = false
            }

        } catch (e: Exception) {
            logE { "reportUserAction: " + " exception = $e" }
            UserSession2.reportSuccess = false
        }
    }
}
