/*
 * Enum of three payment entity kinds: invoice, payment and payment invoice.
 */
package com.beldevia.data.model.domain.payments

enum class PaymentEntity {
    INVOICE, PAYMENT, PAYMENT_INVOICE
}
