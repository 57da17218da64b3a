package com.beldevia.feature.screens.bills.payment.data.network.network

import com.beldevia.data.model.converters.DecimalValue
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Network model with payment details
 */
@JsonClass(generateAdapter = true)
public data class PaymentInfoNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "operation_type") val operationType: OperationTypeNt,
    @Json(name = "payment_method") val paymentMethod: PaymentTypeNt,
    @DecimalValue @Json(name = "amount") val amount: BigDecimal?,
    @Json(name = "invoice_id") val invoiceId: Int?
)
