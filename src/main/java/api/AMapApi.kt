/*
 * Retrofit service for AMap weather-by-city and IP location queries; every call passes the access
 * key as a query parameter.
 */
package api

import com.dravabex.shizhong.entity.amap.IpLocation
import com.dravabex.shizhong.entity.amap.Weather

import retrofit2.http.GET
import retrofit2.http.Query

interface AMapApi {

    @GET("v3/weather/weatherInfo")
    suspend fun queryWeather(@Query("key") key: String, @Query("city") city: String): Weather

    @GET("v3/ip")
    suspend fun queryIp(@Query("key") key: String): IpLocation
}
