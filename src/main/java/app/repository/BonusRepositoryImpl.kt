/*
 * Gets bonus loyalty info for the current account. It first fetches the profile, puts its id in a
 * BonusDataRequest and calls the API, then maps the reply to the domain model. Exceptions from
 * either call reach the caller.
 */
package app.repository

import app.account.repository.AccountRepository
import app.api.ClientApi

import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import com.beldevia.data.model.mappers.main_page.toDomain
import com.beldevia.data.model.network.main_page.BonusDataRequest

class BonusRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
): BonusRepository {

    override suspend fun fetchBonusInfo(): BonusLoyaltyInfo = api
        .getBonusLoyaltyInfo(BonusDataRequest(premiseRepository.fetchProfile().id))
        .toDomain()
}
