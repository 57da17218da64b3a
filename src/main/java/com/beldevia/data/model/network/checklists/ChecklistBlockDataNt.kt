/*
 * Wraps the list of checklist problems sent under the required items key.
 */
package com.beldevia.data.model.network.checklists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistBlockDataNt(
    @Json(name = "items")
    val items: List<ChecklistProblemNt>
)
