/*
 * Holds profile data with the role as plain text, while avatar URL and email may be null.
 */
package com.beldevia.data.model.domain.premise_users

data class UserProfileWithRole(
    val roleName: String,
    val fullname: String,
    val avatarUrl: String?,
    val phoneNumber: String,
    val email: String?,
    val canDisabled: Boolean,
)
