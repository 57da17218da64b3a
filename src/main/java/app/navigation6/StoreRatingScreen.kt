/*
 * A dialog route that opens FeedbackResultDialog with its tag, an optional internal id and a
 * nullable rating source.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import feedback.result.FeedbackResultDialog

/**
 * tag and internalId have defaults but storeRatingSource has none, so a caller that skips the
 * first two must pass it by name.
 */
class StoreRatingScreen(
    private val tag: String = "",
    private val internalId: String? = null,
    private val storeRatingSource: StoreRatingSource?,
) : FragmentRoute {
    override val key: String
        get() = tag

    override val fragment: DialogFragment
        get() = FeedbackResultDialog.newInstance(tag, internalId, storeRatingSource)
}
