/*
 * Pairs submitted CSI feedback with an optional tips URL and store-rating info.
 */
package com.beldevia.data.model.domain.feedback

data class SendCsiFeedbackResponse(
    val feedback: CsiFeedbackDetail,
    val tipsUrl: String?,
    val storeRatingSource: StoreRatingSource
)
