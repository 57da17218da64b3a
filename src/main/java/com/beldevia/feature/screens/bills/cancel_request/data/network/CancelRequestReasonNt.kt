/*
 * Moshi-mapped record of a code, a name and a comment-required flag, read from snake_case JSON
 * keys; no field may be null.
 */
package com.beldevia.feature.screens.bills.cancel_request.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRequestReasonNt(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "is_comment_required") val requireComment: Boolean,
)
