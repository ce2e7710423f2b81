/*
 * Signed config and user endpoints: original check, app config, account deletion by id, and login
 * returning the stored user.
 */
package api

import com.dravabex.shizhong.entity.api.AppConfig
import com.dravabex.shizhong.entity.api.UserInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    /**
     * The Boolean result is read by the scalars converter.
     */
    @GET("config/isOriginal")
    suspend fun isOriginal(): Boolean

    @GET("config/get")
    suspend fun getConfig(): AppConfig

    @POST("clock/user/delete")
    suspend fun deleteUser(@Query("userId") userId: Long)

    @POST("clock/user/login")
    suspend fun login(@Body userInfo: UserInfo): UserInfo
}
