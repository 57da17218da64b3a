/*
 * Holds payment details carried as JSON under snake_case keys: premise, operation type and payment
 * method are required, while amount and invoice id may be null or absent.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentInfoNt(
    @Json(name = "premise_id")
    val premiseId: String,
    @Json(name = "operation_type")
    val operationType: OperationTypeNt,
    @Json(name = "payment_method")
    val paymentMethod: PaymentTypeNt,
    @DecimalValue
    @Json(name = "amount")
    val amount: BigDecimal?,
    @Json(name = "invoice_id")
    val invoiceId: Int?
)
