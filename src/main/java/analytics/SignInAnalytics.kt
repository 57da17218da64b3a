/*
 * Sends the two sign-in button events through track, so no user or premise parameters are
 * attached.
 */
package analytics

class SignInAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackNextClick() {
        analyticsSender.track(AnalyticsEvent.SIGN_IN_NEXT_CLICKED)
    }

    fun trackCodeNextClick() {
        analyticsSender.track(AnalyticsEvent.SIGN_IN_CODE_NEXT_CLICKED)
    }
}
