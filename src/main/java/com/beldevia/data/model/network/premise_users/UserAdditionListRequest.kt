/*
 * Request body pairing an owner id and a premise id as JSON strings.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAdditionListRequest(
    @Json(name = "owner_id")
    val ownerId: String,

    @Json(name = "premise_id")
    val premiseId: String
)
