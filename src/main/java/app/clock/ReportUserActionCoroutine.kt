/*
 * Submits the given action string as a clock_purchase_event report and tells PurchasePathRecorder
 * whether it succeeded.
 */
package app.clock

import api.ApiProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *上报用户行为
 **/
class ReportUserActionCoroutine(private val action: String) {

    suspend operator fun invoke() {
        try {
            // action is sent unchanged as the payload body, with no JSON encoding applied here.
            val mapJsonArray = action.toRequestBody("text/plain".toMediaTypeOrNull())
            val userid = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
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
                // Recording runs in its own try, so a failure here still clears reportSuccess even
                // though the submit itself went through.
                PurchasePathRecorder.saveReportSuccess(true)
                PurchasePathRecorder.notifyReportSuccess()
            } catch (e: Exception) {
                logE { "reportUserAction: " + " exception = $e" }
                PurchasePathRecorder.reportSuccess = false
            }

        } catch (e: Exception) {
            // Any failure of the submit leaves reportSuccess false, and nothing is retried here.
            logE { "reportUserAction: " + " exception = $e" }
            PurchasePathRecorder.reportSuccess = false
        }
    }
}
