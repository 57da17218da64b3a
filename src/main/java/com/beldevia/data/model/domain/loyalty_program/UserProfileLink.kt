/*
 * Only firstName is required; the middle name, last name and phone number may be null.
 */
package com.beldevia.data.model.domain.loyalty_program

data class UserProfileLink(
    val firstName: String,
    val middleName: String?,
    val lastName: String?,
    val phoneNumber: String?,
)
