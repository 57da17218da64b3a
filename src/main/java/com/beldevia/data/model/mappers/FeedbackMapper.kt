package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.feedback.CsiFeedback
import com.beldevia.data.model.domain.feedback.CsiFeedbackDetail
import com.beldevia.data.model.domain.feedback.FeedbackSourceType
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.ItemCSI
import com.beldevia.data.model.domain.feedback.QuestionnaireCSI
import com.beldevia.data.model.domain.feedback.SendCsiFeedbackResponse
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import com.beldevia.data.model.domain.feedback.nps.NpsFeedback
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackDetail
import com.beldevia.data.model.domain.feedback.nps.NpsFeedbackSkip
import com.beldevia.data.model.domain.feedback.nps.SendNpsFeedbackResponse
import com.beldevia.data.model.network.feedback.CsiFeedbackResponse
import com.beldevia.data.model.network.feedback.FeedbackSourceTypeNt
import com.beldevia.data.model.network.feedback.NtCsiFeedback
import com.beldevia.data.model.network.feedback.NtCsiFeedbackDetail
import com.beldevia.data.model.network.feedback.NtFeedbackType
import com.beldevia.data.model.network.feedback.PointCSI
import com.beldevia.data.model.network.feedback.SendCsiFeedbackResponseNt
import com.beldevia.data.model.network.feedback.nps.NpsFeedbackSkipNt
import com.beldevia.data.model.network.feedback.nps.NtNpsFeedback
import com.beldevia.data.model.network.feedback.nps.NtNpsFeedbackDetail
import com.beldevia.data.model.network.feedback.nps.SendNpsFeedbackResponseNt

/**
 * Bounds on a 1 to 5 scale: 1 through 3 form one band, while 4 and 5 stand alone.
 */
private const val RATING_NEGATIVE_START = 1
private const val RATING_NEGATIVE_END = 3
private const val RATING_NEUTRAL = 4
private const val RATING_POSITIVE = 5

/**
 * Bounds on a 0 to 10 scale in three bands: 0 through 6, 7 through 8, and 9 through 10.
 */
private const val NPS_RATING_NEGATIVE_START = 0
private const val NPS_RATING_NEGATIVE_END = 6
private const val NPS_RATING_NEUTRAL_START = 7
private const val NPS_RATING_NEUTRAL_END = 8
private const val NPS_RATING_POSITIVE_START = 9
private const val NPS_RATING_POSITIVE_END = 10

/**
 * This NPS variant keeps the server's title and text. The rating type comes from the rating
 * argument, not from the response.
 */
fun CsiFeedbackResponse.toDomainNps(rating: Int): QuestionnaireCSI {
    return QuestionnaireCSI(
        id = id,
        ratingType = RatingType.findByNPSRating(rating),
        points = points.map { it.toDomain() },
        title = title,
        text = text
    )
}

fun CsiFeedbackResponse.toDomain(rating: Int): QuestionnaireCSI {
    return QuestionnaireCSI(
        id = id,
        ratingType = RatingType.findByRating(rating),
        points = points.map { it.toDomain() },
        title = null,
        text = null
    )
}

fun CsiFeedback.toNetwork() = NtCsiFeedback(
    comment = comment,
    csiPoll = csiPoll,
    premise = premise,
    rating = rating,
    points = points,
    service = service,
    ticket = ticket
)

fun CsiFeedbackDetail.toNetwork() = NtCsiFeedbackDetail(
    id = id,
    text = text,
    csiPoll = csiPoll,
    rating = rating,
    points = points
)

fun NtCsiFeedback.toDomain() = CsiFeedback(
    comment = comment,
    csiPoll = csiPoll,
    premise = premise,
    rating = rating,
    points = points,
    service = service,
    ticket = ticket
)

fun NtCsiFeedbackDetail.toDomain() = CsiFeedbackDetail(
    id = id,
    text = text,
    csiPoll = csiPoll,
    rating = rating,
    points = points
)

fun SendCsiFeedbackResponseNt.toDomain() = SendCsiFeedbackResponse(
    feedback = feedback.toDomain(),
    tipsUrl = tipsUrl,
    storeRatingSource = StoreRatingSource(
        needRating = needRating,
        ratingLink = ratingLink,
        type = feedbackSourceType?.toDomain()
    )
)

fun NpsFeedbackDetail.toNetwork() = NtNpsFeedbackDetail(
    id = id,
    npsPoll = npsPoll,
    rating = rating,
    points = points
)

fun NtNpsFeedbackDetail.toDomain() = NpsFeedbackDetail(
    id = id,
    npsPoll = npsPoll,
    rating = rating,
    points = points
)

fun NtNpsFeedback.toDomain() = NpsFeedback(
    npsPoll = npsPoll,
    premise = premise,
    rating = rating,
    points = points,
    isResident = isResident
)

fun SendNpsFeedbackResponseNt.toDomain() = SendNpsFeedbackResponse(
    feedback = feedback.toDomain(),
    storeRatingSource = StoreRatingSource(
        needRating = needRating,
        ratingLink = ratingLink,
        type = feedbackSourceType?.toDomain()
    )
)

/**
 * The when has no else branch, so adding a FeedbackType constant stops compilation until it is
 * mapped here.
 */
fun FeedbackType.toNetwork(): NtFeedbackType = when (this) {
    FeedbackType.TICKET -> NtFeedbackType.TICKET
    FeedbackType.SERVICE -> NtFeedbackType.SERVICE
    FeedbackType.PAYMENT -> NtFeedbackType.PAYMENT
    FeedbackType.METER -> NtFeedbackType.METER
    FeedbackType.CONSULTATION -> NtFeedbackType.CONSULTATION
    FeedbackType.NPS -> NtFeedbackType.NPS
    FeedbackType.CANCEL_TICKET -> NtFeedbackType.CANCEL_TICKET
}

fun FeedbackSourceTypeNt.toDomain(): FeedbackSourceType = when (this) {
    FeedbackSourceTypeNt.STORE -> FeedbackSourceType.STORE
    FeedbackSourceTypeNt.TWO_GIS -> FeedbackSourceType.TWO_GIS
}

fun NpsFeedback.toNetwork() = NtNpsFeedback(
    npsPoll = npsPoll,
    premise = premise,
    rating = rating,
    points = points,
    isResident = isResident
)

/**
 * The network name becomes the domain text, and a missing image gives a null image URL instead of
 * failing.
 */
fun PointCSI.toDomain() = ItemCSI(
    id = id,
    text = name,
    image = image?.url
)

/**
 * Only the poll and premise are sent when a survey is skipped; no rating or points are sent.
 */
fun NpsFeedbackSkip.toNetwork() = NpsFeedbackSkipNt(
    npsPoll = npsPoll, premise = premise
)
