package app.paging

import app.api.ClientApi
import com.beldevia.data.model.domain.zalratia.ScStatsReportBlock
import com.beldevia.data.model.mappers.zalratia.toDomain
import retrofit2.HttpException

/**
 * Total stats block of a report, built like the debt and income repositories beside it.
 */
class LormeRioStatsRepositoryImpl(private val api: ClientApi) : PagePager {

    /**
     * Returns null only for a 406 (no stats for the report); other failures reach the caller.
     */
    override suspend fun loadPage(pageIndex: Int): ScStatsReportBlock? = try {
        api.getScTotalStats(pageIndex).toDomain()
    } catch (exception: HttpException) {
        if (exception.code() == NO_DATA_STATUS_CODE) null else throw exception
    }

    companion object {
        private const val NO_DATA_STATUS_CODE = 406
    }
}
