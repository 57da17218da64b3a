/*
 * Holds one service line of a payment: name, cost, quantity, an Int invoice value and an optional
 * image.
 */
package com.beldevia.data.model.network.payments

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentServiceResponse(
  val name: String,
  val cost: Float,
  val image: ImageNt?,
  val quantity: Float,
  val invoice: Int
)
