/*
 * Pairs a first-visit flag with a RegistrationType, and neither of them may be null.
 */
package com.beldevia.data.model.domain.authentication

data class FirstVisitData(
    val isFirstVisit: Boolean,
    val registrationType: RegistrationType
)
