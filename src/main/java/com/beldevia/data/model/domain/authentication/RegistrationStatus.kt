/*
 * Pairs a registration status code with a separate text label.
 */
package com.beldevia.data.model.domain.authentication

data class RegistrationStatus(
    val code: RegistrationStatusType,
    val label: String
)
