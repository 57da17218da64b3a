/*
 * Links an address to its PayingUtilityBillsAccount and a float debt amount.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class PayingUtilityBillsPremises(
    val address: String,
    val account: PayingUtilityBillsAccount,
    val debt: Float
)
