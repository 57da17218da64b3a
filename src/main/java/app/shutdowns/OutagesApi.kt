/*
 * Retrofit endpoint listing outages for a premise; unless a caller passes another status, it asks
 * for planned and in-progress ones.
 */
package app.shutdowns

import com.beldevia.feature.screens.shutdowns_list.data.network.OutagesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface OutagesApi {

    @GET("/client_api/v2/outages/")
    suspend fun getOutages(
        @Query("premise_id") premiseId: String,
        @Query("status__in") status: String = "planned,in_progress"
    ): OutagesResponse

}
