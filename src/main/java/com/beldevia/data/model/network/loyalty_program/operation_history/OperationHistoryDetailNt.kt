/*
 * Describes one operation's detail as a JSON object: a date, display fields such as icon,
 * background colour and text, points and a status. Only date and operationName are non-null, and
 * Moshi generates the adapter.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.beldevia.data.model.converters.LongDate
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OperationHistoryDetailNt(
    @Json(name = "date") @LongDate val date: Date,
    @Json(name = "icon") val icon: ImageNt?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "operation_name") val operationName: String,
    @Json(name = "operation_text") val operationText: String?,
    @Json(name = "points") val points: Float?,
    @Json(name = "status") val status: OperationStatusNtV2?
)
