/*
 * Wraps the ChecklistNt payload found under the response's "data" key.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseChecklistsNt(
    @Json(name = "data")
    val data: ChecklistNt
)
