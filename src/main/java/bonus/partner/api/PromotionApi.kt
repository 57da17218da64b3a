/*
 * Declares a Retrofit endpoint that POSTs bonus parameters as the request body and suspends until
 * it decodes a list of bonus promotions.
 */
package bonus.partner.api

import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.BonusesNt
import com.beldevia.feature.screens.calbevel.list_bonuses.data.network.BonusesParamsNt
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PromotionApi {
    /**
     * Sends a fixed version header with every call to this endpoint.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/services/partner_bonus/promotion/")
    suspend fun getBonusPromotions(@Body request: BonusesParamsNt): List<BonusesNt>
}
