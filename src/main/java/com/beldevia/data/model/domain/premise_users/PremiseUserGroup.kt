/*
 * Pairs one UserRole with the list of PremiseUser entries under it.
 */
package com.beldevia.data.model.domain.premise_users

data class PremiseUserGroup(
    val role: UserRole,
    val users: List<PremiseUser>,
)
