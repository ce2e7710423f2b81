/*
 * Signs each outgoing request and unwraps the server's JSON envelope on the way back. It appends
 * app, device and timestamp query parameters, signs all query parameters with HMAC-SHA1, and sets
 * language and user-agent headers. Responses are decrypted natively when possible, nonzero states
 * go to ApiErrorHandler, and Retrofit gets either the bare data field or a 501 response.
 */
package api

import android.text.TextUtils

import app.clock.ApiErrorHandler
import app.clock.AppInfo

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.dravabex.crypto.NativeUtils
import com.dravabex.shizhong.entity.api.ApiMessage

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

import java.util.Locale

class SignedRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        // A missing port becomes -1, so the proxy check below needs both a host and a port.
        val port = Integer.parseInt(proxyPort ?: "-1")

        //检测到代理时直接返回失败响应
        if (!TextUtils.isEmpty(proxyHost) && port != -1) {
            return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message("")
                .body("".toResponseBody(null))
                .code(501)
                .build()
        }

        val oldRequest = chain.request()

        val oldUrl = oldRequest.url

        val queryParams = oldUrl.queryParameterNames
        val originParams = HashMap<String, String?>(10)

        queryParams.forEach { param ->
            originParams[param] = oldUrl.queryParameter(param)
        }

        val pathname = oldUrl.toUrl().path

        val appVersion = AppUtils.getAppVersionName()
        val bundleId = AppInfo.bundleId
        val signature = AppUtils.getAppSignaturesSHA1()[0].replace(":", "").lowercase(Locale.getDefault())
        val devicePlatform = "android"
        val uuid = AppInfo.uuid
        val channel = AppInfo.channel()
        val userAgent = AppInfo.userAgent
        val params = HashMap<String, String?>(10)
        params["appVersion"] = appVersion
        params["bundleId"] = bundleId
        params["devicePlatform"] = devicePlatform
        params["uuid"] = uuid
        params["channel"] = channel
        params["timestamp"] = System.currentTimeMillis().toString()

        val newUrlBuilder = oldUrl.newBuilder()

        params.keys.forEach { s ->
            newUrlBuilder.addQueryParameter(s, params[s])
        }

        val sigParams = HashMap<String, String?>()
        sigParams.putAll(originParams)
        sigParams.putAll(params)

        // For a query of page=2 the signed text is
        // appVersion=…&bundleId=…&channel=…&devicePlatform=android&page=2&timestamp=…&uuid=…; a
        // null value is written as the text null.
        val builder = StringBuilder()

        //按参数名排序拼接待签名内容
        sigParams.keys.sorted().forEachIndexed { index, key ->
            builder.append(if (index == 0) "" else "&", key, "=", sigParams[key])
        }

        val check = builder.toString()

        // The HMAC key is the lowercase hex SHA-1 of the first signing certificate, with colons
        // removed.
        val secret = AppUtils.getAppSignaturesSHA1()[0].replace(":", "").lowercase(Locale.getDefault())

        val hmacSHA1 = EncryptUtils.encryptHmacSHA1ToString(check, secret).lowercase(Locale.getDefault()).lowercase(Locale.getDefault())

        //添加签名
        newUrlBuilder.addQueryParameter("sign", hmacSHA1)

        val newRequest = oldRequest.newBuilder().apply {
            // Method and body are kept as they are; only query parameters feed the signature.
            method(oldRequest.method, oldRequest.body)
            removeHeader("User-Agent")
            header("User-Agent", userAgent)
            url(newUrlBuilder.build())
            val language = Locale.getDefault().language
            header("Accept-Language", language)
        }.build()

        val originalResponse = chain.proceed(newRequest)
        val originalBody = originalResponse.body ?: throw IllegalStateException("request == null")
        val mediaType = originalBody.contentType()
        // string() consumes the body, so every return below must attach a new body built from this
        // text.
        val responseBody = originalBody.string()

        // An empty body is passed back unchanged, skipping decryption and envelope parsing.
        if (StringUtils.isEmpty(responseBody)) {
            return originalResponse.newBuilder()
                .body(responseBody.toResponseBody(mediaType))
                .build()
        }

        //解密失败时使用原始内容
        val finalBody: String = try {
            NativeUtils.nativeDecryptThreeDESECB(responseBody)
        } catch (e: Exception) {
            responseBody
        }

        try {
            val jsonObject = JSONObject(finalBody)

            //兼容非标准的报文格式
            if (jsonObject.has("code")) {
                // Such a body is passed through whole, without error handling or data unwrapping.
                val newBody = finalBody.toResponseBody(mediaType)
                return originalResponse.newBuilder()
                    .body(newBody)
                    .build()
            }
            // Missing success reads as false and missing state as 0, so a body without them ends
            // up as a 501.
            val success = jsonObject.optBoolean("success", false)
            val state = jsonObject.optInt("state", 0)
            val message = jsonObject.optString("message", "")
            // The error handler runs whenever state is nonzero with a message, even when success
            // is true.
            if (state != 0 && !StringUtils.isEmpty(message)) {
                val apiMessage = ApiMessage(state, message)
                ApiErrorHandler.handle(apiMessage)
            }
            // For a 2xx with success true the body becomes the text of data, e.g.
            // {"success":true,"data":{"id":1}} yields {"id":1}; a missing data field yields an
            // empty body.
            return if (originalResponse.isSuccessful && success) {
                //只保留 data 字段作为响应体
                val data = jsonObject.optString("data")
                val newBody = data.toResponseBody(originalResponse.body?.contentType())
                originalResponse.newBuilder()
                    .body(newBody)
                    .build()
            } else {
                // Retrofit's suspend calls throw HttpException for non-2xx codes, so callers see
                // this as a failure carrying the server message.
                originalResponse.newBuilder()
                    .body(finalBody.toResponseBody(mediaType))
                    .message(message)
                    .code(501)
                    .build()
            }
        } catch (e: Exception) {
            // Reached when the text is not a JSON object or a step above throws; the body is kept
            // but marked 501.
            return originalResponse.newBuilder()
                .body(finalBody.toResponseBody(mediaType))
                .code(501)
                .build()
        }

    }
}
