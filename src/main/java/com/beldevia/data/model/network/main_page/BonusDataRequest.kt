/*
 * Request body carrying one required premise identifier, sent as premise_id.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusDataRequest(
    @Json(name = "premise_id")
    val premiseId: String,
)
