package app.premise.users

import com.beldevia.data.model.domain.premise_users.PremiseUserGroup

/**
 * Users of a premise account, grouped by role.
 */
interface SessionStore {
    suspend fun saveSession(address: String?): String
    suspend fun clearSession(): String?
    suspend fun loadSession(userId: String): List<PremiseUserGroup>
}
