/*
 * Reports news feed, notification and quiz interactions through sendEventWithPremise, so the
 * stored user and premise fields come along with each event. Card methods send the card id under a
 * fixed key, and scroll methods send a count. Tab and search clicks send no extra parameters.
 */
package analytics

class NewsAndNotificationsAnalytics(private val analyticsSender: AnalyticsSender) {
    /**
     * count is passed through unchanged; the caller decides what it counts.
     */
    fun trackNotificationsScroll(count: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NOTIFICATIONS_SCROLL, mapOf("count" to count))
    }

    fun trackNewsTabClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_TAB_CLICKED)
    }

    fun trackNotificationsTabClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NOTIFICATIONS_TAB_CLICKED)
    }

    fun trackQuizCardClick(interviewCardId: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_QUIZ_CARD_CLICKED, mapOf("interviewCardID" to interviewCardId))
    }

    /**
     * Uses the same interviewCardID key as trackQuizCardClick, so quiz card clicks and quiz sends
     * can be joined by id.
     */
    fun trackQuizSendClick(interviewCardId: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.QUIZ_SEND_CLICKED, mapOf("interviewCardID" to interviewCardId))
    }

    fun trackNewsSearchClick() {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_SEARCH_CLICKED)
    }

    fun trackNewsCardClick(newsCardId: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_EVENT_CARD_CLICKED, mapOf("newsCardID" to newsCardId))
    }

    /**
     * trackNewsShareClick and trackNewsShared send different events under the same newsCardID key.
     */
    fun trackNewsShareClick(newsCardId: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_SHARE_CLICKED, mapOf("newsCardID" to newsCardId))
    }

    /**
     * Sends both ids: the card id as an Int and the service id as a String.
     */
    fun trackNewsServiceButtonClick(newsCardId: Int, serviceId: String) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_SERVICE_BUTTON_CLICKED, mapOf("newsCardID" to newsCardId, "serviceID" to serviceId))
    }

    fun trackNotificationCardClick(notificationId: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NOTIFICATIONS_CARD_CLICKED, mapOf("nothificationCardID" to notificationId))
    }

    fun trackNewsScroll(count: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_SCROLL, mapOf("count" to count))
    }

    fun trackNewsShared(newsCardId: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.NEWS_SHARED, mapOf("newsCardID" to newsCardId))
    }
}
