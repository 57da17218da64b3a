/*
 * Immutable record for one accrual line read from JSON. Only tariff may be absent or null.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccrualElementNt(
  @Json(name = "id")
  val id: String,
  @Json(name = "name")
  val name: String,
  @Json(name = "amount")
  val amount: Float,
  @Json(name = "tariff")
  val tariff: TariffNt?,
  @Json(name = "quantity")
  val quantity: Int,
  @Json(name = "cost")
  val cost: Float
)
