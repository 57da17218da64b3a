/*
 * Rating source state: idle, a possibly null source, or a tips URL with a non-null source.
 */
package app.selvotix

import com.beldevia.data.model.domain.feedback.StoreRatingSource

sealed class RatingSourceState {
    object Idle : RatingSourceState()
    class Source(val source: StoreRatingSource?) : RatingSourceState()
    class Tips(val tipsUrl: String, val storeRatingSource: StoreRatingSource) : RatingSourceState()
}
