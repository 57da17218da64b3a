/*
 * Retrofit endpoint that loads the building numbers for one street, sending the street id as a
 * query parameter with a version header.
 */
package buildingnumber.api

import com.beldevia.feature.screens.selection_building.data.network.BuildingNumbersResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface BuildingNumberApi {

    @GET("/client_api/v2/address/building_number/")
    @Headers("version: 2.5")
    suspend fun fetchBuildingNumbers(
        @Query("street_id") id: String,
    ): BuildingNumbersResponse
}
