/*
 * Request body that asks for a payment description by premise, operation type and payment method.
 * The paymentType property is sent under the payment_method key.
 */
package com.beldevia.feature.screens.bills2.topup.data.network

import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDescriptionRequestNt(

    @Json(name = "premise_id")
    val premiseId: String,

    @Json(name = "operation_type")
    val operationType: OperationTypeNt,

    @Json(name = "payment_method")
    val paymentType: PaymentTypeNt,
)
