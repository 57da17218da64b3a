/*
 * Retrofit calls about a premise: key service section data, key issue ticket status and
 * commissioning readiness. All three suspend; the readiness call declares no version header,
 * unlike the other two, so it goes out without one.
 */
package premium.api

import com.beldevia.feature.screens.main.premium.data.model.network.KeyPremiumIssueTicketRequest
import com.beldevia.feature.screens.main.premium.data.model.network.KeyPremiumSectionTicketDataNt
import com.beldevia.feature.screens.main.premium.data.model.network.KeysPremiumSectionDataNt
import com.beldevia.feature.screens.main.premium.data.model.network.ReadinessStatusSectionDataNt
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit URL-encodes the premise id into the path segment, and the leading slashes make paths
 * resolve from the host root.
 */
interface PremiumKeysApi {
    // Информация о секции
    @GET("/client_api/v2/services/premise/{premise_id}/key_service/")
    @Headers("version: 2.8")
    suspend fun getKeysSection(
        @Path("premise_id") premiseId: String
    ): KeysPremiumSectionDataNt

    // Информация о тикете
    @Headers("version: 2.7")
    @POST("/client_api/v2/tickets/key_issue/status/")
    suspend fun postIssueTicketStatus(
        @Body request: KeyPremiumIssueTicketRequest
    ): KeyPremiumSectionTicketDataNt

    // Информация о готовности
    @GET("/client_api/v2/premises/commissioning/{premise_id}")
    suspend fun getReadinessStatus(
        @Path("premise_id") premiseId: String
    ): ReadinessStatusSectionDataNt

}
