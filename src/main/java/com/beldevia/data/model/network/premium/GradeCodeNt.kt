/*
 * Maps the JSON strings premium, business and comfort to grade codes.
 */
package com.beldevia.data.model.network.premium

import com.squareup.moshi.Json

enum class GradeCodeNt {
    @Json(name = "premium") PREMIUM,
    @Json(name = "business") BUSINESS,
    @Json(name = "comfort") COMFORT
}
