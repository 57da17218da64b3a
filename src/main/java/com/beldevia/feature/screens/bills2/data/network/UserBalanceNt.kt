/*
 * Holds the total debt as a BigDecimal and the per-account balances, bound to the total_debt and
 * accounts JSON keys.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.beldevia.data.model.converters.DecimalValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UserBalanceNt(

    @DecimalValue
    @Json(name = "total_debt")
    val totalDebt: BigDecimal,

    @Json(name = "accounts")
    val accounts: List<AccountBalanceNt>,
)
