/*
 * Retrofit interface that posts a PromotionNt body to the promotion detail endpoint and suspends
 * until an ObroNexNt response is parsed.
 */
package app.network.obronex

import com.beldevia.feature.screens.calbevel.data.network.ObroNexNt
import com.beldevia.feature.screens.calbevel.data.network.PromotionNt
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PromotionApi {

    @POST("/client_api/v2/services/partner_bonus/promotion/detail/")
    @Headers("version: 2.7")
    suspend fun fetchPromotionDetail(
        @Body
        request: PromotionNt
    ): ObroNexNt
}
