/*
 * Holds one payment record decoded by Moshi; payment_type and payment_status feed operationType
 * and status, and only status may be null.
 */
package com.beldevia.data.model.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentItemResponse(
  val id: Int,
  val entity: PaymentEntityResponse,
  val date: Long,
  val amount: Float,
  val type: PaymentItemTypeResponse,
  @Json(name = "payment_type")
  val operationType: OperationTypeResponse,
  @Json(name = "payment_status")
  val status: PaymentStatusResponse?
)
