/*
 * Pairs a required premise id and operation type with an invoice id that may be null or absent.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseOrInvoiceIdNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "invoice_id") val invoiceId: Int?,
    @Json(name = "invoice_type") val invoiceType: OperationTypeNt
)
