/*
 * Maps accrual_purpose strings to enum values by @Json name; Moshi's enum adapter rejects any
 * other string.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InvoiceTypeNt {
    @Json(name = "communal")
    COMMUNAL,

    @Json(name = "building_renovation")
    RENOVATION
}
