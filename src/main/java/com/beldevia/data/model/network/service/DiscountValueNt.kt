/*
 * Holds a discount value: a required id and DiscountType, plus nullable promo code, QR code image
 * and bar code image.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountValueNt(
    val id: String,
    val type: DiscountType,
    @Json(name = "promo_code") val promocode: String?,
    @Json(name = "qr_code") val qrCode: ImageNt?,
    @Json(name = "bar_code") val barCode: ImageNt?
)
