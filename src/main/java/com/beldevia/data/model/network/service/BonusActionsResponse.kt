/*
 * Holds a list of bonus actions together with a nullable next value.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusActionsResponse(
    val results: List<BonusActionNt>,
    val next: String?
)
