/*
 * Carries a premise id, an id and a nullable date_time as a JSON body that Moshi serializes.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's codegen builds this class's adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class RecordingCreateBody(
    @Json(name = "premise_id") val premiseId: String,
    @Json(name = "id") val id: String,
    @LongDate
    @Json(name = "date_time") val dateTime: Date?
)
