/*
 * Describes one balance entry for a premise as read from JSON, with each @Json name mapping a
 * snake_case key to a property.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.beldevia.data.model.network.invoice_v2.OperationTypeNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * All five properties are non-null, so AccountBalanceNtJsonAdapter rejects any object where a key
 * is missing or null.
 */
@JsonClass(generateAdapter = true)
data class AccountBalanceNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "premise_name") val premiseName: String,
    @DecimalValue @Json(name = "balance") val balance: BigDecimal,
    @Json(name = "title") val title: String,
    @Json(name = "operation_type") val operationType: OperationTypeNt
)
