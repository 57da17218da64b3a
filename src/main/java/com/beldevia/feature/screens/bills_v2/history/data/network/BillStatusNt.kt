/*
 * Enum of bill statuses that Moshi's built-in enum adapter reads and writes by each @Json name; a
 * status token not listed here fails parsing.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BillStatusNt {
    @Json(name = "accrued")
    ACCRUED,
    
    @Json(name = "in_processing")
    IN_PROCESSING,
    
    @Json(name = "paid")
    PAID,
    
    @Json(name = "deleted")
    DELETED,
    
    @Json(name = "error")
    ERROR,
}
