/*
 * Moshi model with a required appeal id and a nullable reason and comment, under keys appeal_id,
 * cancel_reason and cancel_comment.
 */
package com.beldevia.feature.screens.bills.cancel_request.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelServiceRequest(
    @Json(name = "appeal_id") val appealId: String,
    @Json(name = "cancel_reason") val reason: String?,
    @Json(name = "cancel_comment") val comment: String?,
)
