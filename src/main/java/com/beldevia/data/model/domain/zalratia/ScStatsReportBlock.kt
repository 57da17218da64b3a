/*
 * Groups four Statistic values (incoming, tickets, messages, calls) and a StatRating under one
 * title.
 */
package com.beldevia.data.model.domain.zalratia

data class ScStatsReportBlock(
    val mainTitle: String,
    val incoming: Statistic,
    val tickets: Statistic,
    val messages: Statistic,
    val calls: Statistic,
    val ratings: StatRating
)
