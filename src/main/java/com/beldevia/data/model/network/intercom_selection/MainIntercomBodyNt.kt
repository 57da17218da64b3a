/*
 * A request body holding an intercom id and a premise id, both required strings, mapped to and
 * from JSON by Moshi.
 */
package com.beldevia.data.model.network.intercom_selection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MainIntercomBodyNt(
    @Json(name = "intercom_id")
    val intercomId: String,
    @Json(name = "premise_id")
    val premiseId: String
)
