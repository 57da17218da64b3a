/*
 * Groups a list of LoyaltyPremise items under one title string.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

data class PayPremiseGroup(
    val title: String,
    val items: List<LoyaltyPremise>
)
