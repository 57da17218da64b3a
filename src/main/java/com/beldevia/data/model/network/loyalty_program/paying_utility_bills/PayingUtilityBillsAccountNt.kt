/*
 * Account pair of id and number, both required non-null strings in JSON.
 */
package com.beldevia.data.model.network.loyalty_program.paying_utility_bills

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayingUtilityBillsAccountNt(
    val id: String,
    val number: String
)
