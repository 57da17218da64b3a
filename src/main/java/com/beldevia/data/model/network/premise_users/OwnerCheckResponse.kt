/*
 * Carries one non-null is_owner boolean that Moshi reads from JSON.
 */
package com.beldevia.data.model.network.premise_users

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OwnerCheckResponse(
    @Json(name = "is_owner")
    val isOwner: Boolean
)
