/*
 * Outage lifecycle states, read from the strings planned, in_progress and finished through their
 * @Json names.
 */
package com.beldevia.feature.screens.shutdowns_detail.data.network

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
