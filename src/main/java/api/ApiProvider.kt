/*
 * Lazily builds one OkHttp client per role and one Retrofit per host, then exposes service
 * proxies. User and order share a host and reports use another, both signed by
 * SignedRequestInterceptor, while AMap calls use the plain client with no signing or response
 * unwrapping. Nothing is built until a service is first read.
 */
package api

import config.AppState
import config.ServerHost
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.util.concurrent.TimeUnit

object ApiProvider {
    // 带签名拦截器的客户端
    private val interceptorClient: OkHttpClient by lazy {
        // Same timeouts as plainClient; the only difference is the signing interceptor.
        OkHttpClient.Builder()
            .apply { interceptors().add(SignedRequestInterceptor()) }
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    val plainClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val orderRetrofit: Retrofit by lazy {
        // Retrofit tries converters in the order added, so scalar types such as String and Boolean
        // are read as plain text before Moshi handles the rest.
        Retrofit.Builder()
            .baseUrl(ServerHost.url("https://api.service.example/app/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(AppState.moshi()))
            .client(interceptorClient)
            .build()
    }

    private val reportRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ServerHost.url("https://report.service.example:1230/app/api/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(AppState.moshi()))
            .client(interceptorClient)
            .build()
    }

    /**
     * Uses plainClient, so AMap responses arrive unchanged and no proxy check applies.
     */
    private val aMapRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ServerHost.url("https://restapi.amap.com/"))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(AppState.moshi()))
            .client(plainClient)
            .build()
    }

    /**
     * Renames the property getter so it does not clash with getUserApi below, which Java callers
     * reach as a static method.
     */
    @get:JvmName("userApiInstance")
    val userApi: UserApi by lazy { orderRetrofit.create(UserApi::class.java) }

    val orderApi: OrderApi by lazy { orderRetrofit.create(OrderApi::class.java) }

    @get:JvmName("reportApiInstance")
    val reportApi: ReportApi by lazy { reportRetrofit.create(ReportApi::class.java) }

    val aMapApi: AMapApi by lazy { aMapRetrofit.create(AMapApi::class.java) }

    @JvmStatic
    fun getUserApi(): UserApi = userApi

    @JvmStatic
    fun getReportApi(): ReportApi = reportApi
}
