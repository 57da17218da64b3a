/*
 * Pairs returned NPS feedback with store-rating info; unlike the CSI response, it has no tips URL.
 */
package com.beldevia.data.model.domain.feedback.nps

import com.beldevia.data.model.domain.feedback.StoreRatingSource

data class SendNpsFeedbackResponse(
    val feedback: NpsFeedbackDetail,
    val storeRatingSource: StoreRatingSource
)
