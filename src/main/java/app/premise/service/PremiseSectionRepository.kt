/*
 * Loads premise data for the current profile from the client API. Each override first reads the
 * profile id from the account repository and then makes one API call with it. loadSettings returns
 * the premise image URL, while saveSettings fetches bonus loyalty info and maps it to BonusesInfo.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.premium2.BonusesInfo
import app.premium2.toBonusesInfo
import com.beldevia.data.model.network.main_page.BonusDataRequest
import retrofit2.HttpException
import java.io.Serializable

class PremiseSectionRepository(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : SettingsSource {
    override suspend fun loadSettings(): Serializable? {
        val premiseId = premiseRepository.fetchProfile().id
        return api.getPremiseSummary(premiseId).premiseImage.url
    }

    override suspend fun saveSettings(): BonusesInfo? {
        val premiseId = premiseRepository.fetchProfile().id
        return try {
            // The id goes into a BonusDataRequest body, and a 404 or 403 response gives null.
            api.getBonusLoyaltyInfo(BonusDataRequest(premiseId)).toBonusesInfo()
        } catch (error: HttpException) {
            // Missing or forbidden bonus data yields null, other HTTP errors propagate
            if (error.code() != NOT_FOUND && error.code() != FORBIDDEN) {
                throw error
            }
            null
        }
    }

    companion object {
        private const val NOT_FOUND = 404
        private const val FORBIDDEN = 403
    }
}
