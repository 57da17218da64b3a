/*
 * Holds an income section's balance, accumulated and spent amounts from JSON as Float. Each key is
 * required.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScIncomeSectionDataNt(
    @Json(name = "balance") val balance: Float,
    @Json(name = "amount_accumulated") val accumulated: Float,
    @Json(name = "amount_spent") val spent: Float
)
