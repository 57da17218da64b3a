/*
 * Payment details decoded by PaymentDetailResponseJsonAdapter; is_paid and payment_type map to
 * camel-case properties, and only elements may be null or missing.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailResponse(
    val id: Int,
    val date: Long,
    @Json(name = "is_paid") val isPaid: Boolean,
    val status: PaymentStatusResponse,
    val elements: List<PaymentServiceResponse>?,
    @Json(name = "payment_type") val paymentType: PaymentTypeResponse,
)
