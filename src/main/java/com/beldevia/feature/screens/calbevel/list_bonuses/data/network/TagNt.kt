/*
 * A tag pairing a required text label with a required TagTypeNt code.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagNt(
    @Json(name = "label") val label: String,
    @Json(name = "code") val code: TagTypeNt
)
