/*
 * Network model for one premises in utility-bill payment: its address, linked account and debt.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayingUtilityBillsPremisesNt(
    val address: String,
    val account: PayingUtilityBillsAccountNt,
    val debt: Float,
)
