/*
 * Adapts AccountRepository and ClientApi to SessionStore: saving logs in with the address,
 * clearing returns the current profile's id, and loading maps a user's account users into
 * PremiseUserGroup values.
 */
package app.premise.users

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.domain.premise_users.PremiseUserGroup
import com.beldevia.data.model.mappers.premise_users.toPremiseUserGroup

class UsersSectionRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : SessionStore {

    override suspend fun saveSession(address: String?): String {
        return premiseRepository.login(address)
    }

    /**
     * Reads the profile only and passes on its id, which may be null.
     */
    override suspend fun clearSession(): String? {
        return premiseRepository.fetchProfile().id
    }

    override suspend fun loadSession(userId: String): List<PremiseUserGroup> {
        return api.getAccountUsers(userId).toPremiseUserGroup()
    }
}
