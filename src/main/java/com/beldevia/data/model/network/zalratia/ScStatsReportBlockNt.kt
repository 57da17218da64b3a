/*
 * Holds the totals block of a statistics report: a nested rating object, five titles and four
 * counts. Each @Json name maps a snake_case JSON key to its property. With generateAdapter set,
 * Moshi codegen builds an adapter like the one above, and every field is non-null, so any missing
 * key fails parsing.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScStatsReportBlockNt(
    @Json(name = "rating") val ratingData: StatRatingNt,
    @Json(name = "total_stats_block_title") val mainTitle: String,
    @Json(name = "total_incoming_tickets_title") val totalIncomingTitle: String,
    @Json(name = "total_tickets_executed_title") val totalExecutedTitle: String,
    @Json(name = "total_answered_messages_title") val totalAnsweredMsgTitle: String,
    @Json(name = "total_answered_calls_title") val totalAnsweredCallsTitle: String,
    @Json(name = "total_incoming_tickets") val totalIncomingTickets: Int,
    @Json(name = "total_tickets_executed") val totalTicketsExecuted: Int,
    @Json(name = "total_answered_messages") val totalAnswered: Int,
    @Json(name = "total_answered_calls") val totalAnsweredCalls: Int,
)
