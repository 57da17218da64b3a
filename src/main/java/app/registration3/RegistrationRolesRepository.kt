/*
 * Loads the roles offered when adding a user, requesting them from the client API with a fixed key
 * and mapping each to a domain UserRole.
 */
package app.registration3

import app.api.ClientApi
import com.beldevia.data.model.domain.authentication.UserRole
import com.beldevia.data.model.mappers.authentication.toDomain

class RegistrationRolesRepository(
  private val api: ClientApi,
): AuthRepository {
  companion object {
    private const val ROLES_VERSION = "add_user"
  }

  override suspend fun loadUserRoles(): List<UserRole> {
    val roles = api.getClientRoles(ROLES_VERSION)
    return roles.results.map { it.toDomain() }
  }
}
