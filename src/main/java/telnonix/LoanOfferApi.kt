/*
 * Retrofit endpoint that fetches the lowest-rate loan offer for a given cost and project slug,
 * both sent as query parameters.
 */
package telnonix

import com.beldevia.strana.buyer_premise.data.network.model.MortgageNt
import retrofit2.http.GET
import retrofit2.http.Query

interface LoanOfferApi {

    @GET("/api/v1/loan-offers/lowest-rate")
    suspend fun fetchLowestRate(
        @Query("cost") cost: Long,
        @Query("project") projectSlug: String
    ): MortgageNt

}
