/*
 * Network tag pairing a label string with a TagTypeNt code; both fields are required.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceTagNt(
    @Json(name = "label") val label: String,
    @Json(name = "code") val code: TagTypeNt
)
