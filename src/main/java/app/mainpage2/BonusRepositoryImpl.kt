/*
 * Loads bonus loyalty info for the current profile and maps the API response to the domain model.
 * A 404 or 403 response gives null, which callers can read as no bonus data.
 */
package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.main_page.toDomain
import com.beldevia.data.model.network.main_page.BonusDataRequest
import retrofit2.HttpException

internal class BonusRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : BonusRepository {

    override suspend fun getBonusInfo(): com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo? {
        // The profile is fetched outside the try block, so failures while fetching the profile are
        // not caught here.
        val request = BonusDataRequest(premiseRepository.fetchProfile().id)
        return try {
            api.getBonusLoyaltyInfo(
                request
            ).toDomain()
        } catch (e: HttpException) {
            // Only these two codes are swallowed. Other HTTP codes are rethrown, and non-HTTP
            // exceptions never reach this handler.
            when (e.code()) {
                404 -> null
                NO_PERMISSION -> null
                else -> throw e
            }
        }
    }

    companion object {
        private const val NO_PERMISSION = 403
    }
}
