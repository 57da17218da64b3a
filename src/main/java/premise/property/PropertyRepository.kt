/*
 * Implements BuyerProjectRepository on top of the cached account profile and ClientApi. The
 * address and id getters read the profile, and getInvoices uses the profile id to fetch accruals,
 * which groupByPeriod then groups.
 */
package premise.property

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.invoice.grouping.groupByPeriod
import paging.CachedFetcher

class PropertyRepository(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : BuyerProjectRepository {

    // Loads the current premise once through the repository and reuses it
    private val premiseFlow = CachedFetcher { premiseRepository.fetchProfile() }

    override suspend fun getPropertyAddress(): String? = premiseFlow.fetch().address

    override suspend fun getPropertyId(): String? = premiseFlow.fetch().id

    override suspend fun getInvoices() =
        api.getAccruals(premiseFlow.fetch().id, isMainPage = false)
            .groupByPeriod()

    override suspend fun getPropertyName(): String? = premiseFlow.fetch().address
}
