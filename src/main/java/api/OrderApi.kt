/*
 * Order endpoints on the signed host: create a clock order from a DTO, and look up a payment order
 * by id.
 */
package api

import com.dravabex.shizhong.entity.api.PayOrder
import com.dravabex.shizhong.entity.api.dto.OrderDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {

    @POST("order/create/clock")
    suspend fun createClockOrder(@Body orderDTO: OrderDTO): PayOrder

    @GET("order/query")
    suspend fun queryOrder(@Query("orderId") orderId: Long): PayOrder

}
