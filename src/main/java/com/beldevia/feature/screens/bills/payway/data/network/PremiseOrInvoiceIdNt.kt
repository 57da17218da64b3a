/*
 * Identifies a premise by its id, along with an optional numeric invoice id and the operation
 * type, all read from snake_case JSON keys.
 */
package com.beldevia.feature.screens.bills.payway.data.network

import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseOrInvoiceIdNt(
    @Json(name = "premise_id")
    val premiseId: String,
    @Json(name = "invoice_id")
    val invoiceId: Int?,
    @Json(name = "operation_type")
    val invoiceType: OperationTypeNt
)
