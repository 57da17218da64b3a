/*
 * Lists the kinds of discount code. Each constant is read from and written as the snake_case
 * string in its @Json annotation.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json

enum class DiscountType {
    @Json(name = "bar_code")
    BAR_CODE,
    @Json(name = "qr_code")
    QR_CODE,
    @Json(name = "promo_code")
    PROMO_CODE,
}
