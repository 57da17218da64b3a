/*
 * Holds one contact entry: the JSON key "detail_type" fills type, and only description may be
 * null.
 */
package com.beldevia.data.model.network.utility_providers

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactNt(
    val value: String,
    @Json(name = "detail_type") val type: ContactTypeNt,
    val description: String?,
    val icon: ImageNt
)
