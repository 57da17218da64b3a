/*
 * Request payload holding one premise identifier, serialized under the required key premise_id.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptRequestBody(
    @Json(name = "premise_id") val id: String,
)
