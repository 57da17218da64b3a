/*
 * Couples a User with the UserRole that user holds.
 */
package com.beldevia.data.model.domain.user

import com.beldevia.data.model.domain.User

data class AllowedUser(
    val role: UserRole,
    val user: User
)
