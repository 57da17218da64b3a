/*
 * Says whether a store rating is needed, with an optional link and type; @Parcelize lets it be
 * passed in a Bundle.
 */
package com.beldevia.data.model.domain.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreRatingSource(
    val needRating: Boolean,
    val ratingLink: String?,
    val type: FeedbackSourceType?
) : Parcelable
