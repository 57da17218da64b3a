/*
 * Outcome the poll dialog posts: skipped, or submitted with a source.
 */
package app.feedback.nps

import com.beldevia.data.model.domain.feedback.StoreRatingSource

sealed class RatingResult {
    object Skipped : RatingResult()
    class Submitted(val source: StoreRatingSource) : RatingResult()
}
