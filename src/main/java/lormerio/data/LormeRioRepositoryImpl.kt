/*
 * Fetches a report by id from ClientApi and maps the API response to the domain
 * LormeRioCommonResponse.
 */
package lormerio.data

import app.api.ClientApi
import com.beldevia.data.model.domain.zalratia.LormeRioCommonResponse
import com.beldevia.data.model.mappers.zalratia.toDomain

internal class LormeRioRepositoryImpl(
    private val api: ClientApi,
) : LormeRioRepository {
    override suspend fun fetchReport(reportId: Int): LormeRioCommonResponse =
        api.getLormeRio(reportId = reportId).toDomain()
}
