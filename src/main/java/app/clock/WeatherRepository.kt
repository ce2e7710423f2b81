package app.clock

import api.ApiProvider
import com.dravabex.shizhong.entity.amap.Weather

/**
 * Current weather at the phone's location from AMap: the IP lookup gives the city, whose live
 * weather is then asked for.
 */
object WeatherRepository {
    /** The AMap web-service key (a placeholder; the real key is the app maker's). */
    const val AMAP_KEY = "YOUR_AMAP_KEY"

    /** Fails like the calls it makes: a network or server error is thrown to the caller. */
    suspend fun getWeather(): Weather {
        // Two calls in order: the weather call needs the city this one returns.
        val location = ApiProvider.aMapApi.queryIp(AMAP_KEY)
        // AMap takes a city code (adcode) or a city name.
        val city = location.adcode ?: location.city ?: ""
        return ApiProvider.aMapApi.queryWeather(AMAP_KEY, city)
    }
}
