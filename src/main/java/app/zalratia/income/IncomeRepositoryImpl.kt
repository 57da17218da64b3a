/*
 * Fetches the income section for cdId from the API and maps it to domain data.
 */
package app.zalratia.income

import app.api.ClientApi
import com.beldevia.data.model.domain.zalratia.ScIncomeSectionData
import com.beldevia.data.model.mappers.zalratia.toDomain
import retrofit2.HttpException

class IncomeRepositoryImpl(
    private val api: ClientApi,
) : IncomeRepository {

    /**
     * HTTP 406 means there is no data and yields null. Other HTTP errors are rethrown, and other
     * exceptions pass through.
     */
    override suspend fun getIncomeSection(cdId: Int): ScIncomeSectionData? = try {
        api.getScRentalIncome(cdId).toDomain()
    } catch (exception: HttpException) {
        if (exception.code() == NO_DATA_STATUS_CODE) {
            null
        } else {
            throw exception
        }
    }

    companion object {
        private const val NO_DATA_STATUS_CODE = 406
    }
}
