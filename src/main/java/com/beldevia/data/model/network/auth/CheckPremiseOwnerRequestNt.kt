/*
 * Carries a premise id and an owner phone, which Moshi writes under the snake_case keys premise_id
 * and owner_phone.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckPremiseOwnerRequestNt(
    @Json(name = "premise_id")
    val premiseId: String,
    @Json(name = "owner_phone")
    val ownerPhone: String
)
