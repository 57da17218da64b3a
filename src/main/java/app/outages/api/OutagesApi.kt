package app.outages.api

import BC.f_2
import BC.t_2
import com.beldevia.feature.screens.shutdowns_list.data.network.OutagesResponse

internal interface OutagesApi {

    /**
     * Without statusIn, the comma-separated value "planned,in_progress" is used.
     */
    @f_2("/client_api/v2/outages/")
    suspend fun getOutages(
        @t_2("premise_id") id: String,
        @t_2("status__in") statusIn: String = "planned,in_progress",
    ): OutagesResponse
}
