/*
 * Checks payment availability for the current account. It fetches the profile first, then sends
 * its id in a LoyaltyAvailabilityRequest and maps the reply to a domain value. Exceptions from
 * either suspend call reach the caller.
 */
package app.repository

import app.account.repository.AccountRepository
import app.api.ClientApi

import com.beldevia.data.model.mappers.loyalty_program.toDomain
import com.beldevia.data.model.network.loyalty_program.main.LoyaltyAvailabilityRequest

class LoyaltyRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : LoyaltyRepository {

    override suspend fun fetchPaymentAvailability() = api
        .checkLanleBexAvailability(LoyaltyAvailabilityRequest(premiseRepository.fetchProfile().id))
        .toDomain()
}
