/*
 * Lists the states a service request can be in, and groups them by unpaid invoice, activity and
 * chat availability.
 */
package com.beldevia.data.model.domain.requests

enum class ServiceRequestState {
    WAITING, IN_PROGRESS, CANCELED, DONE, WAITING_FOR_CHECK, WAITING_FOR_RATE, WAITING_FOR_PAYMENT,
    PAID, RATED;

    fun hasUnpaidInvoice(): Boolean = this == WAITING_FOR_PAYMENT

    /**
     * Six states count as active; CANCELED, DONE and RATED do not.
     */
    fun isActive(): Boolean = listOf(
        WAITING,
        IN_PROGRESS,
        WAITING_FOR_PAYMENT,
        WAITING_FOR_CHECK,
        WAITING_FOR_RATE,
        PAID
    ).contains(this)

    fun isChatActive(): Boolean = this == WAITING || this == IN_PROGRESS || this == PAID
}
