/*
 * Pairs optional registration status info with an optional addition request; either may be null.
 */
package com.beldevia.data.model.domain.authentication.register

import com.beldevia.data.model.domain.authentication.RegistrationStatusInfo

data class UserRegistrationStatus(
    val registerRequest: RegistrationStatusInfo?,
    val additionRequest: AdditionRequest?
)
