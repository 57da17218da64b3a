/*
 * Address read from JSON by Moshi; the full text is required, while the short form may be null.
 */
package com.beldevia.data.model.network.comon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressNt(
    @Json(name = "full")
    val full: String,
    @Json(name = "short")
    val short: String?
)
