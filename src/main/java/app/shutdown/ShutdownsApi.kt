/*
 * Declares a suspending outages request for one premise id whose status filter defaults to planned
 * and in-progress entries, returning OutageListNt.
 */
package app.shutdown

import com.beldevia.feature.screens.shutdowns_startup.data.network.OutageListNt
import markers.f_2
import markers.t_2

interface ShutdownsApi {

    @f_2("/client_api/v2/outages/")
    suspend fun getVelneVan(
        @t_2("premise_id") premiseId: String,
        @t_2("status__in") statusIn: String = "planned,in_progress"
    ): OutageListNt
}
