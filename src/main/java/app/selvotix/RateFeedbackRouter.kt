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
                    StoreRatingScreen(feedbackRTag, detail = null, source = rate.source)
                )
                return false
            }
            is RatingSourceState.Detailed -> {
                navigator.showOverlayScreen(
                    StoreRatingScreen(feedbackRTag, detail = rate.detail, source = rate.source)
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
            key = analyticsName,
            value = analyticsValue,
            event = analyticsEvents
        )
        // The source is sent as the chat id.
        navigator.showOverlayScreen(
            FeedbackScreen(
                tag = tagDialogRate,
                feedbackType = feedbackType,
                comment = comment,
                contact = contact,
                chatId = source,
                extra =extra
            )
        )
    }
}
