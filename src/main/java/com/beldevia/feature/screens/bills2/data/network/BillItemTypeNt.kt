/*
 * Lists the two kinds of bill item, read from the JSON strings "accrual" and "invoice".
 */
package com.beldevia.feature.screens.bills2.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BillItemTypeNt {
    @Json(name = "accrual")
    ACCRUAL,

    @Json(name = "invoice")
    INVOICE
}
