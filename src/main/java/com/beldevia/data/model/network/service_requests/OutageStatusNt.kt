/*
 * States of an outage as sent in the "status" field: planned, in_progress or finished.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OutageStatusNt {
    @Json(name = "planned")
    PLANNED,

    @Json(name = "in_progress")
    IN_PROGRESS,

    @Json(name = "finished")
    FINISHED
}
