/*
 * Pairs a text value with an active flag read from JSON key is_active.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountPaymentNt(
    val text: String,
    @Json(name = "is_active") val isActive: Boolean,
)
