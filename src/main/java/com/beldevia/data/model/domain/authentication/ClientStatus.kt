/*
 * Lists the four registration states a client can be reported in.
 */
package com.beldevia.data.model.domain.authentication

enum class ClientStatus {
    REGISTERED,
    NOT_REGISTERED,
    REGISTRATION_IN_PROGRESS,
    REGISTERED_DELETE
}
