/*
 * Top-level bill list response: a total debt amount plus one PremiseBillsListNt per premise, read
 * and written by MainBillListNtJsonAdapter.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MainBillListNt(
    @DecimalValue @Json(name = "total_debt") val totalDebt: BigDecimal,
    @Json(name = "premises") val premises: List<PremiseBillsListNt>
)
