/*
 * Sends usage-analytics events to the report API without blocking the caller. Each public method
 * launches a coroutine in one shared scope on Dispatchers.Default. Inside it, a map holding the
 * VIP flag plus event-specific fields is turned into JSON with Moshi. That JSON, the user id and
 * the event type are then wrapped as plain-text request bodies for submitReport. Every method
 * except reportUseTheme catches and logs exceptions inside its coroutine, so a failed report never
 * reaches the caller; reportUseTheme hands its work to ReportUseThemeTask instead.
 */
package app.clock

import api.ApiProvider
import com.dravabex.shizhong.entity.CountdownScene
import com.dravabex.shizhong.entity.skin.Skin
import com.squareup.moshi.Moshi
import util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object UserBehaviorReporter {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun reportUserWhiteNoise(musicVideoName: String, type: Int) {
        // Type 1 maps to timekeeping and 2 to countdown; any other value, including 0 or a
        // negative number, is reported as fullScreen.
        val whiteNoiseWhere = when (type) {
            1 -> "timekeeping"
            2 -> "countdown"
            else -> "fullScreen"
        }
        val eventType = "use_white_noise"
        scope.launch {
            try {
                val payload: MutableMap<String, Any> = HashMap()
                payload["isVip"] = UserSession.isVip()
                payload["musicVideoName"] = musicVideoName
                payload["type"] = whiteNoiseWhere
                // A new Moshi instance and raw Map adapter are built on every call, turning the
                // payload into a JSON object string such as {"isVip":true,"type":"countdown",...}.
                val extend: String = Moshi.Builder().build().adapter(Map::class.java).toJson(payload)
                val extendBody = extend.toRequestBody("text/plain".toMediaTypeOrNull())
                // This is null when there is no user info or no id, and the request is still sent
                // with a null user part.
                val userId = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                val eventTypeBody = eventType.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiProvider.reportApi.submitReport(userId, eventTypeBody, null, extendBody, null)
            } catch (e: Exception) {
                LogUtils.logError("reportUserWhiteNoise: ", e)
            }
        }
    }

    fun reportUseTheme(themeName: String) {
        scope.launch {
            // Unlike the other methods, there is no catch here, so any exception thrown by the
            // task ends this coroutine rather than being logged.
            ReportUseThemeTask(themeName).run()
        }
    }

    fun reportUseTextUse(eventType: String, content: String?) {
        scope.launch {
            try {
                val payload: MutableMap<String, Any> = HashMap()
                payload["isVip"] = UserSession.isVip()
                // A null content is left out entirely, so the JSON then holds only the VIP flag,
                // for example {"isVip":false}.
                if (content != null) {
                    payload["content"] = content
                }
                val extend: String = Moshi.Builder().build().adapter(Map::class.java).toJson(payload)
                "reportUseTextUse: map $payload".logE()
                val extendBody = extend.toRequestBody("text/plain".toMediaTypeOrNull())

                val userId = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                val eventTypeBody = eventType.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiProvider.reportApi.submitReport(userId, eventTypeBody, null, extendBody, null)
            } catch (e: Exception) {
                LogUtils.logError("reportUseTextUse:  exception = ", e)
            }
        }
    }

    fun reportUseScene(countdownScene: CountdownScene) {
        "countdownScene $countdownScene".logE()
        val eventType = "clock_countdown_scene"
        scope.launch {
            try {
                val extendBody = HashMap<String, Any>().apply {
                    this["isVip"] = UserSession.isVip()
                    // The scene object is put into the map as it is and serialized by the same raw
                    // Map adapter.
                    this["countdownScene"] = countdownScene
                }.let {
                    Moshi.Builder().build().adapter(Map::class.java).toJson(it)
                }.toRequestBody("text/plain".toMediaTypeOrNull())

                val userId = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                val eventTypeBody = eventType.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiProvider.reportApi.submitReport(userId, eventTypeBody, null, extendBody, null)
            } catch (e: Exception) {
                LogUtils.logError("reportUseScene:  exception = ", e)
            }
        }
    }

    fun reportUseCustom(skin: Skin, eventType: String, size: Int) {
        scope.launch {
            try {
                val payload: MutableMap<String, Any> = HashMap()
                payload["isVip"] = UserSession.isVip()
                // The skin name is added only when it is non-null.
                skin.name?.let {
                    payload["skinName"] = it
                }
                // An event type not matched below still sends a report, carrying only isVip and,
                // if present, skinName.
                when (eventType) {
                    // 自定义背景
                    "use_background" -> {
                        // With no updated background, the coroutine returns here and no
                        // use_background report is sent at all.
                        val background = skin.updateClockBackground ?: return@launch
                        // Type 0 records the color, or an empty string when it is null. Type 1
                        // records only the video file name, so "/data/v/rain.mp4" becomes
                        // "rain.mp4". Type 2 records only a photo flag, and any other type adds
                        // nothing.
                        when (background.type) {
                            0 -> {
                                payload["backgroundColor"] = background.color ?: ""
                            }

                            1 -> {
                                background.videoLocalUrl?.let {
                                    if (it.isNotEmpty()) {
                                        payload["videoName"] = it.substringAfterLast('/')
                                    }
                                }
                            }

                            2 -> {
                                payload["isUsePhoto"] = true
                            }
                        }

                    }

                    "use_clock_size" -> {
                        // The size argument is read only for this event type and ignored for all
                        // others.
                        payload["size"] = size
                    }

                    "use_num_color" -> {
                        // A missing font color is sent as an empty string rather than being left
                        // out.
                        payload["color"] = skin.updateFontColor ?: ""
                    }

                }
                "reportUseCustom: map = $payload".logE()
                val extend: String = Moshi.Builder().build().adapter(Map::class.java).toJson(payload)
                val extendBody = extend.toRequestBody("text/plain".toMediaTypeOrNull())

                val userId = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                val eventTypeBody = eventType.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiProvider.reportApi.submitReport(userId, eventTypeBody, null, extendBody, null)
            } catch (e: Exception) {
                LogUtils.logError("reportUseCustom:  exception = ", e)
            }
        }
    }

    fun reportSettingFunctionClick(functionName: String, state: Boolean, eventType: String) {
        scope.launch {
            try {
                val payload: MutableMap<String, Any> = HashMap()
                payload["isVip"] = UserSession.isVip()
                payload["functionName"] = functionName
                payload["state"] = state

                val extend: String = Moshi.Builder().build().adapter(Map::class.java).toJson(payload)
                val extendBody = extend.toRequestBody("text/plain".toMediaTypeOrNull())

                val userId = UserSession.userInfo?.id?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                val eventTypeBody = eventType.toRequestBody("text/plain".toMediaTypeOrNull())
                ApiProvider.reportApi.submitReport(userId, eventTypeBody, null, extendBody, null)
            } catch (e: Exception) {
                LogUtils.logError("reportSettingFunctionClick:  exception = ", e)
            }
        }
    }
}
