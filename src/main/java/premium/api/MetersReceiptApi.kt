/*
 * Retrofit calls for a premise's meter readings and current receipt accruals; both suspend, so
 * callers need a coroutine, and each sends its own version header.
 */
package premium.api

import com.beldevia.feature.screens.main.premium.data.model.network.MetersResponseNt
import com.beldevia.feature.screens.main.premium.data.model.network.ReceiptRequestBody
import com.beldevia.feature.screens.main.premium.data.model.network.ReceiptResponseNt
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Leading slashes make each path resolve from the host root, ignoring any path in the base URL.
 */
interface MetersReceiptApi {
    // Возвращает показания счётчиков объекта
    @GET("/client_api/v2/meter/readings/{premise_id}")
    @Headers("version: 2.6")
    suspend fun getMeterReadings(
        @Path("premise_id") id: String
    ): MetersResponseNt

    // Возвращает данные для квитанций
    @Headers("version: 2.10")
    @POST("/client_api/v2/payment/accruals/current/")
    suspend fun postAccrualReceipt(
        @Body body: ReceiptRequestBody
    ): ReceiptResponseNt
}
