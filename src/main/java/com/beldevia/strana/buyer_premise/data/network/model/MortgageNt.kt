/*
 * Moshi network model holding a mortgage minimum payment amount, which may be null.
 */
package com.beldevia.strana.buyer_premise.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageNt(
    @Json(name = "minPaymentAmount") val minPaymentAmount: Int?
)
