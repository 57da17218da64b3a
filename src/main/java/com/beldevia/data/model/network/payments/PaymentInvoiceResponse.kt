/*
 * Holds one invoice summary read by Moshi; the @Json names map service_name and due_date, and
 * dueDate and icon may be null.
 */
package com.beldevia.data.model.network.payments

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInvoiceResponse(
  val id: Int,
  val date: Long,
  val ticket: String,
  val amount: Float,
  val account: String,
  @Json(name = "service_name")
  val serviceName: String,
  @Json(name = "due_date")
  val dueDate: Long?,
  val icon: ImageNt?
)
