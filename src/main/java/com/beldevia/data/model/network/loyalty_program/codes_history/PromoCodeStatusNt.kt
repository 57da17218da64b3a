/*
 * Enum of promo code statuses mapped from the JSON strings received and not_applied; UNKNOWN has
 * no @Json name.
 */
package com.beldevia.data.model.network.loyalty_program.codes_history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromoCodeStatusNt {
    @Json(name = "received")
    RECEIVED,

    @Json(name = "not_applied")
    NOT_APPLIED,

    UNKNOWN
}
