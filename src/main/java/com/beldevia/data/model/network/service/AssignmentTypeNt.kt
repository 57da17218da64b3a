/*
 * Lists the three assignment kinds, each mapped from its lowercase JSON string.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.Json

enum class AssignmentTypeNt {
    @Json(name = "assigned")
    ASSIGNED,
    @Json(name = "emergency")
    EMERGENCY,
    @Json(name = "planned")
    PLANNED
}
