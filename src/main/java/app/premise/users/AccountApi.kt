package app.premise.users

import com.beldevia.data.model.domain.premise_users.UserAdditionRequest

/**
 * Premise users: names, owner check and the addition requests of an account.
 */
interface AccountApi {
    suspend fun fetchToken(clientCode: String?): String
    suspend fun requestReset(id: String)
    suspend fun updateProfile(uuid: String, token: String): List<UserAdditionRequest>
    suspend fun refreshToken(token: String?): String
    suspend fun deleteAccount(id: String): Boolean
    suspend fun confirmEmail(id: String)
}
