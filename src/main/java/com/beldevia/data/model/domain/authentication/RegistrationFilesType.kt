/*
 * Lists the three document kinds that a registration file can be tagged with.
 */
package com.beldevia.data.model.domain.authentication

enum class RegistrationFilesType {
    PASSPORT,
    REGISTRATION_DOCUMENT,
    CERTIFICATE
}
