/*
 * Retrofit contract that fetches one outage by id from the client API, scoped to a premise by
 * query parameter.
 */
package outages.api

import com.beldevia.feature.screens.shutdowns_detail.data.network.OutageResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OutageApi {

    @GET("/client_api/v2/outages/{outage_id}/")
    suspend fun fetchOutage(
        @Path("outage_id") outageId: String,
        @Query("premise_id") premiseId: String,
    ): OutageResponse
}
