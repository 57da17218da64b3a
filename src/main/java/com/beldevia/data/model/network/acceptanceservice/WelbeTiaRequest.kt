/*
 * Three required strings that the generated adapter maps to same-named JSON keys.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelbeTiaRequest(
    val checklist: String,
    val premise: String,
    val result: String
)
