/*
 * Response body carrying an acceptance status and office; both JSON keys are required.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceResponseNt(
    @Json(name = "status")
    val status: AcceptanceStatusNt,
    @Json(name = "office")
    val office: AcceptanceOfficeNt
)
