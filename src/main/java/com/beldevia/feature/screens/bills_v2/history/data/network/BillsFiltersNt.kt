/*
 * Holds the page number, page size and optional filters for a bill history request, mapped to
 * snake_case keys by a generated Moshi adapter.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Under Moshi's default writer settings, with serializeNulls off, null filters are left out of the
 * output, so only the filters that are set are written.
 */
@JsonClass(generateAdapter = true)
data class BillsFiltersNt(
    @Json(name = "page")
    val page: Int,
    @Json(name = "page_size")
    val pageSize: Int,
    @Json(name = "operation_types")
    val operationTypes: List<String>?,
    @Json(name = "premises")
    val premises: List<String>?,
    @Json(name = "min_amount")
    val minAmount: Int?,
    @Json(name = "max_amount")
    val maxAmount: Int?,
    @Json(name = "date_start")
    @LongDate
    val dateStart: Date?,
    @Json(name = "date_end")
    @LongDate
    val dateEnd: Date?,
)
