/*
 * Request body that pairs a required premise id with an optional main_intercom_only flag.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainIntercomRequest(
    @Json(name = "premise_id")
    val premiseId: String,
    @Json(name = "main_intercom_only")
    val isMainOnly: Boolean?
)
