/*
 * Declares a Retrofit endpoint that fetches a premise's outages, by default only those planned or
 * in progress.
 */
package app.outages.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.beldevia.feature.screens.shutdowns_list.data.network.OutagesResponse

internal interface OutagesApi {

    /**
     * Callers may pass another comma-separated status list to change the filter.
     */
    @GET("/client_api/v2/outages/")
    suspend fun getOutages(
        @Query("premise_id") id: String,
        @Query("status__in") statusIn: String = "planned,in_progress",
    ): OutagesResponse
}
