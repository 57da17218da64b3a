/*
 * Holds an inactive user's profile, where the id, first name and phone are required and the other
 * fields may be null.
 */
package com.beldevia.data.model.domain.authentication

data class InactiveUserProfile(
    val id: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String?,
    val fcmToken: String?,
    val phone: String
)
