/*
 * Response wrapper: the receipt property is read from the accrual key and may be null.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptResponseNt(
    @Json(name = "accrual") val receipt: ReceiptNt?,
)
