/*
 * Holds an invoice id together with the payment type names that JSON lists as available for that
 * invoice.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodsByInvoiceNt(
    @Json(name = "invoice_id") val invoiceId: Int,
    @Json(name = "available_payment_types") val methods: List<String>
)
