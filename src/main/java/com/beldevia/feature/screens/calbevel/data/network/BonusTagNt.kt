/*
 * Network model of one tag, with a required label string and a required TagTypeNt code.
 */
package com.beldevia.feature.screens.calbevel.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusTagNt(
    @Json(name = "label") val label: String,
    @Json(name = "code") val code: TagTypeNt,
)
