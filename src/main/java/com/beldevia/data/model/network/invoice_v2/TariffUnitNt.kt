/*
 * A non-null name read from the JSON key name.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TariffUnitNt(
    @Json(name = "name")
    val name: String,
)
