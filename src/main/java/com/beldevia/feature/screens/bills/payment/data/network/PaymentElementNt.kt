/*
 * Holds one payment line item. invoice, name and quantity must be present and non-null, while cost
 * may be missing or null and is kept as a BigDecimal.
 */
package com.beldevia.feature.screens.bills.payment.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentElementNt(
    @Json(name = "invoice") val invoice: Int,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: Float,
    @DecimalValue @Json(name = "cost") val cost: BigDecimal?
)
