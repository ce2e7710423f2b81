/*
 * Reports that a skin was applied. The VIP flag and, when present, the skin name are serialized to
 * JSON and sent with the user id and the use_skin resource type. It also works as a suspend block
 * taking a CoroutineScope, and it logs rather than throws on failure.
 */
package app.clock

import api.ApiProvider
import com.dravabex.shizhong.entity.skin.Skin
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import log.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReportUseSkinTask(
    private val skin: Skin,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val map = hashMapOf<String, Any?>(
                "isVip" to UserSession.isVip()
            )
            // The map is typed String to Any? so a String can join the Boolean; a null skin name
            // leaves the key out, giving just {"isVip":true}.
            skin.name?.let {
                map["skinName"] = it
            }
            val jsonAdapter = Moshi.Builder()
                .build()
                .adapter(Map::class.java)

            val json = jsonAdapter.toJson(map)
            val jsonMap = json.toRequestBody("text/plain".toMediaTypeOrNull())

            val memberId = UserSession.userInfo()?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
            val clientType = "use_skin".toRequestBody("text/plain".toMediaTypeOrNull())

            ApiProvider.getReportApi().submitReport(
                userId = memberId,
                resourceType = clientType,
                null,
                resourceConfig = jsonMap,
                null,
            )
        } catch (e: Exception) {
            AppLogger.e("reportUseSkin:  exception = ", e)
        }
    }
}
