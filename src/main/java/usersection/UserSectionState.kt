/*
 * UI state for the premise user groups list, with loading and error flags.
 */
package usersection

import com.beldevia.data.model.domain.premise_users.PremiseUserGroup

data class UserSectionState(
    val data: List<PremiseUserGroup> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false,
)
