package com.beldevia.data.model.network.invoice

import com.beldevia.data.model.network.FileResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only rensator may be null or absent in the JSON; every other property must arrive with a
 * non-null value or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class InvoiceDetailResponse(
    val id: Int,
    val date: Long,
    @Json(name = "period_date")
    val periodDate: String,
    val rensator: FileResponse?,
    @Json(name = "total_accrued")
    val totalAccrued: Float,
    @Json(name = "debt_on_period_start")
    val debtOnPeriodStart: Float,
    val privileges: Float,
    val penalty: Float,
    val recalculation: Float,
    val total: Float,
    val elements: List<InvoiceServiceResponse>,
)
