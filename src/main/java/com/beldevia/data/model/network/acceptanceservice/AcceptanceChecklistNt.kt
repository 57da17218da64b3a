/*
 * Holds a titled checklist: a count and its list of items, all required.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceChecklistNt(
    val title: String,
    val count: Int,
    val elements: List<AcceptanceChecklistItemNt>,
)
