/*
 * Reports that the floating clock setting dialog was shown. The VIP flag is serialized to JSON and
 * sent with the user id and a fixed resource type as text/plain parts. Any Exception is logged and
 * swallowed, so callers never see a failure.
 */
package app.clock

import api.ApiProvider
import com.squareup.moshi.Moshi
import log.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportShowFloatClockDialogTask {
    suspend fun run() {
        try {
            val map = hashMapOf(
                "isVip" to UserSession.isVip()
            )
            val jsonAdapter = Moshi.Builder()
                .build()
                .adapter(Map::class.java)

            val jsonMap = jsonAdapter.toJson(map)
                .toRequestBody("text/plain".toMediaTypeOrNull())

            // memberId is null when userInfo() or its id is null, and the report is still sent
            // without it.
            val memberId = UserSession.userInfo()?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val clientType = "show_float_clock_setting_dialog".toRequestBody("text/plain".toMediaTypeOrNull())

            ApiProvider.getReportApi().submitReport(
                userId = memberId,
                resourceType = clientType,
                null,
                resourceConfig = jsonMap,
                null,
            )
        } catch (e: Exception) {
            AppLogger.e("reportShowFloatClockSettingDialog: 上报展示悬浮时钟设置弹窗失败 exception = ", e)
        }
    }
}
