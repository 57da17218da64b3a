/*
 * Enumerates the seven states an account can be in, including UNKNOWN.
 */
package com.beldevia.data.model.domain.premise

enum class AccountState {
    REGISTRATION, WAITING_PAYMENT, BUILDING_IN_PROGRESS, KEY_AVAILABLE, PROPERTY, OPEN_DOOR, UNKNOWN
}
