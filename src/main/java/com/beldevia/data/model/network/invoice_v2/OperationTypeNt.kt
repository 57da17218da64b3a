/*
 * Maps operation type strings from JSON to constants, so "housing_service" is read as ACCRUAL.
 */
package com.beldevia.data.model.network.invoice_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With no generated adapter, Moshi's built-in enum adapter reads and writes the Json names, and it
 * rejects any unlisted string.
 */
@JsonClass(generateAdapter = false)
enum class OperationTypeNt {
    @Json(name = "housing_service") ACCRUAL,
    @Json(name = "payable_service") INVOICE,
    @Json(name = "building_renovation") BUILDING_RENOVATION;
}
