/*
 * Adapts ClientApi and two repositories to AccountApi. Login and address lookups go through
 * AccountRepository. Account requests are fetched, accepted or declined through ClientApi. The
 * role check pairs ClientApi with the current user from UserRepository.
 */
package app.premise.users

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.domain.premise_users.UserAdditionRequest
import com.beldevia.data.model.mappers.premise_users.toDomain
import com.beldevia.data.model.network.premise_users.UserAdditionListRequest
import data.user.UserRepository

class PremiseUsersRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
    private val userRepository: UserRepository,
) : AccountApi {

    override suspend fun fetchToken(clientCode: String?): String {
        return premiseRepository.login(clientCode)
    }

    /**
     * A non-null token takes its address from requestCode(token). A null token falls back to the
     * current profile's address.
     */
    override suspend fun refreshToken(token: String?): String {
        return token?.let { premiseRepository.requestCode(token).address }
            ?: premiseRepository.fetchProfile().address
    }

    override suspend fun updateProfile(uuid: String, token: String): List<UserAdditionRequest> {
        return api.getAccountRequests(
            UserAdditionListRequest(
                uuid,
                token
            )
        ).toDomain()
    }

    /**
     * Returns true only when the role reported for this id and the current user's id is exactly
     * "owner"; any other role gives false.
     */
    override suspend fun deleteAccount(id: String): Boolean {
        return api.getUserRoleInfo(
            id,
            userRepository.getUser().id
        ).role == "owner"
    }

    override suspend fun requestReset(id: String) {
        awaitCall(api.declineAccountRequest(id))
    }

    /**
     * Accepts the request with this id, while requestReset declines it.
     */
    override suspend fun confirmEmail(id: String) {
        awaitCall(api.acceptAccountRequest(id))
    }

    companion object

}
