/*
 * Maps a network statistics report block into domain statistics, pairing each of the incoming,
 * executed, answered-message and answered-call titles with its count and converting the rating
 * series point by point. findRecent and findPrevious then read the last two points of that series.
 */
package com.beldevia.data.model.mappers.zalratia

import com.beldevia.data.model.domain.zalratia.ScStatsReportBlock
import com.beldevia.data.model.domain.zalratia.StatRateValue
import com.beldevia.data.model.domain.zalratia.StatRating
import com.beldevia.data.model.domain.zalratia.Statistic
import com.beldevia.data.model.network.zalratia.ScStatsReportBlockNt
import com.beldevia.data.model.network.zalratia.StatRatingNt
import com.beldevia.data.model.network.zalratia.StatValueNt

fun ScStatsReportBlockNt.toDomain() = ScStatsReportBlock(
    mainTitle = mainTitle,
    incoming = Statistic(
        name = totalIncomingTitle,
        value = totalIncomingTickets
    ),
    tickets = Statistic(
        name = totalExecutedTitle,
        value = totalTicketsExecuted
    ),
    messages = Statistic(
        name = totalAnsweredMsgTitle,
        value = totalAnswered
    ),
    calls = Statistic(
        name = totalAnsweredCallsTitle,
        value = totalAnsweredCalls
    ),
    ratings = ratingData.toDomain()
)

fun StatRatingNt.toDomain() = StatRating(
    meanRatingTitle = meanRatingTitle,
    ratings = ratings.map { rating -> rating.toDomain() }
)

fun StatValueNt.toDomain() = StatRateValue(
    date = date,
    value = value
)

/**
 * Takes the last entry in list order and throws NoSuchElementException when ratings is empty.
 */
fun StatRating.findRecent() = ratings.last()

/**
 * For ratings [a, b, c] this returns b; fewer than two entries give null.
 */
fun StatRating.findPrevious(): StatRateValue? {
    if (ratings.size < 2) return null

    return ratings[ratings.size - 2]
}
