/*
 * Response model with required text and a required list of premises entries.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayingUtilityBillsNt(
    val text: String,
    val premises: List<PayingUtilityBillsPremisesNt>
)
