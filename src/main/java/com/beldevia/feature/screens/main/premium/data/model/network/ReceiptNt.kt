/*
 * Holds one receipt decoded from JSON; the month, title, amount and type keys map to nullable
 * properties, so any key may be absent.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.converters.DecimalValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ReceiptNt(
    @Json(name = "month") val month: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "amount") @DecimalValue val amount: BigDecimal?,
    @Json(name = "type") val type: String?,
)
