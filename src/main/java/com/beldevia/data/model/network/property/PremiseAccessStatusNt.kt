/*
 * Decodes the three access-status strings granted, rejected_request and pending_request into these
 * constants.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.Json

enum class PremiseAccessStatusNt {

    @Json(name = "granted")
    GRANTED,

    @Json(name = "rejected_request")
    REJECTED_REQUEST,

    @Json(name = "pending_request")
    PENDING_REQUEST
}
