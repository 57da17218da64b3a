/*
 * A dialog route keyed by its tag that opens RateServiceDialog with a feedback type and four
 * optional details about the text, premise, ticket and premise title.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.selvotix.RateServiceDialog
import com.beldevia.data.model.domain.feedback.FeedbackType

class FeedbackScreen(
    private val tag: String,
    private val feedbackType: FeedbackType,
    private val feedbackText: String?,
    private val premiseId: String?,
    private val ticketId: String?,
    private val premiseTitle: String?,
) : FragmentRoute {
    override val key: String
        get() = tag

    /**
     * The six values are passed by position, so their order here must match
     * RateServiceDialog.newInstance. The four nullable ones reach it as null when they are
     * unknown.
     */
    override val fragment: DialogFragment
        get() = RateServiceDialog.newInstance(tag, feedbackType, feedbackText, premiseId, ticketId, premiseTitle)
}
