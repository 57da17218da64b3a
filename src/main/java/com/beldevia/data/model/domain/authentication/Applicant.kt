/*
 * Holds an applicant's id, name and phone number, with an email that may be null.
 */
package com.beldevia.data.model.domain.authentication

data class Applicant(
    val id: String,
    val name: String,
    val phone: String,
    val email: String?
)
