/*
 * Request body that pairs a premise id with a new custom name, both required strings, stored in
 * JSON under snake_case keys.
 */
package com.beldevia.data.model.network.premise_info.change_name

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NameChangeDataNt(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "custom_name") val name: String
)
