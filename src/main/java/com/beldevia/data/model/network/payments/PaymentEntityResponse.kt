package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json

/**
 * Payment entity kinds by JSON name: Accrual decodes to INVOICE and PaymentInvoice to
 * PAYMENT_INVOICE.
 */
enum class PaymentEntityResponse {
    @Json(name = "Accrual")
    INVOICE,

    @Json(name = "Payment")
    PAYMENT,

    @Json(name = "PaymentInvoice")
    PAYMENT_INVOICE,
}
