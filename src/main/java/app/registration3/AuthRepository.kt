package app.registration3

import com.beldevia.data.model.domain.authentication.UserRole

/**
 * The roles a user added to an account can have.
 */
interface AuthRepository {
    suspend fun loadUserRoles(): List<UserRole>
}
