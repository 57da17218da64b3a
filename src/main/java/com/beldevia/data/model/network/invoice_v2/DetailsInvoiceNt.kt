/*
 * Immutable pair of a name and a Double value, both required when read from JSON.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailsInvoiceNt(
  @Json(name = "name")
  val name: String,
  @Json(name = "value")
  val value: Double
)
