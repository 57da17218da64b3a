/*
 * Holds one checklist entry, where id, name and description are all required strings.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptanceChecklistItemNt(
    val id: String,
    val name: String,
    val description: String
)
