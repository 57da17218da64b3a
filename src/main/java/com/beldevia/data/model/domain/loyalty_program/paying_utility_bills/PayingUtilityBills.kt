/*
 * Pairs a text string with a list of PayingUtilityBillsPremises entries.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class PayingUtilityBills(
    val text: String,
    val premises: List<PayingUtilityBillsPremises>
)
