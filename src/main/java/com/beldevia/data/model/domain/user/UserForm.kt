/*
 * Plain input holder for user details; patronymic and email may be null.
 */
package com.beldevia.data.model.domain.user

data class UserForm(
    val name: String,
    val surname: String,
    val patronymic: String?,
    val email: String?,
    val phone: String,
    val role: UserRole
)
