package app.selvotix

import analytics.AnalyticsEvent
import analytics.KeyValueAnalytics
import app.navigation6.FeedbackScreen
import app.navigation6.StoreRatingScreen
import app.navigation6.TipsScreen
import app.state.Payload
import com.beldevia.data.model.domain.feedback.FeedbackType
import navigation4.RootNavigator

class RateFeedbackRouter(
    private val navigator: RootNavigator,
    private val analytics: KeyValueAnalytics
) {

    /**
     * Only a Text payload with non-null text opens the tips screen. Anything else is ignored.
     */
    fun handleResult(result: Payload) {
        when (result) {
            is Payload.Text -> {
                result.text?.let {
                    navigator.setScreen(TipsScreen(it))
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns true only for Idle. For the other states it opens the store-rating overlay and
     * returns false.
     */
    fun handleRate(rate: RatingSourceState, feedbackRTag: String): Boolean {
        return when (rate) {
            is RatingSourceState.Idle -> {
                true
            }
            is RatingSourceState.Source -> {
                // A Source result has no detail, so the overlay gets only the source.
                navigator.showOverlayScreen(
                    StoreRatingScreen(feedbackRTag, internalId = null, storeRatingSource = rate.source)
                )
                return false
            }
            is RatingSourceState.Tips -> {
                navigator.showOverlayScreen(
                    StoreRatingScreen(feedbackRTag, internalId = rate.tipsUrl, storeRatingSource = rate.storeRatingSource)
                )
                return false
            }
        }
    }

    fun openFeedback(
        tagDialogRate: String,
        feedbackType: FeedbackType,
        comment: String?,
        contact: String?,
        source: String?,
        analyticsEvents: AnalyticsEvent,
        analyticsName: String,
        analyticsValue: String,
        extra: String? = null
    ) {
        // The event is tracked before navigating.
        analytics.trackEvent(
            name = analyticsName,
            id = analyticsValue,
            analyticsEvents = analyticsEvents
        )
        // The source is sent as the chat id.
        navigator.showOverlayScreen(
            FeedbackScreen(
                tag = tagDialogRate,
                feedbackType = feedbackType,
                feedbackText = comment,
                premiseId = contact,
                ticketId = source,
                premiseTitle = extra
            )
        )
    }
}
