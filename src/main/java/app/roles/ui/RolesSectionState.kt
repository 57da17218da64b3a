/*
 * State for the roles section; it starts out loading, with no roles and no current role.
 */
package app.roles.ui

import com.beldevia.data.model.domain.authentication.UserRole

data class RolesSectionState(
    val roles: List<UserRole> = emptyList(),
    val currentRole: UserRole? = null,
    val loading: Boolean = true
)
