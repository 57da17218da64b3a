package app.app

import app.api.ClientApi
import app.net.awaitCall
import com.beldevia.data.model.mappers.premise_users.toDomain
import premiseusers.Attachment

/**
 * The premise user info repository that app.di40 binds: the profile with role and the removal from
 * the account, on the client API.
 */
class BalanceRepositoryImpl(private val api: ClientApi) : Attachment {

    override suspend fun getUserProfileWithRole(userId: String, premiseId: String) =
        api.getUserProfileWithRole(userId, premiseId).toDomain()

    override suspend fun getAccountData(userId: String, accountId: String) {
        awaitCall(api.removeAccountUser(accountId, userId))
    }
}
