/*
 * Maps the lowercase JSON status strings onto three enum constants through Moshi.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json

enum class AdditionRequestStatusNt {
    @Json(name = "accepted")
    ACCEPTED,
    @Json(name = "awaiting")
    AWAITING,
    @Json(name = "rejected")
    REJECTED
}
