/*
 * Required lists of TypeNt and PremisesNt plus an AmountRangeNt; premises keeps its property name
 * as JSON key.
 */
package com.beldevia.feature.screens.bills.filters.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGardaZoNt(
    @Json(name = "operation_types") val operationTypes: List<TypeNt>,
    val premises: List<PremisesNt>,
    @Json(name = "amount_range") val amountRange: AmountRangeNt,
)
