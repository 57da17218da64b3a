/*
 * Lists the eight status codes a registration can carry, stored in RegistrationStatus.code.
 */
package com.beldevia.data.model.domain.authentication

enum class RegistrationStatusType {
    IN_PROGRESS,
    WAITING,
    CANCELED,
    FINISHED,
    RATED,
    ON_CHECK,
    WAITING_FOR_PAYMENT,
    PAID
}
