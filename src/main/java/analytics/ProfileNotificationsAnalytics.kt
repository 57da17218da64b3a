/*
 * Reports a notification toggle by choosing the parameter key from the category. One event,
 * PROFILE_NOTIFICATIONS_SETTINGS_CLICKED, therefore covers all categories.
 */
package analytics

import app.premise.notifications.NotificationCategory

class ProfileNotificationsAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackNotificationSetting(enabled: Boolean, type: NotificationCategory) {
        // The when has no else branch, so adding a category stops compilation until it gets a key
        // here; for example, QUIZ with enabled=false sends interviewNotificationsEnabled=false.
        val eventKey = when (type) {
            NotificationCategory.NEWS -> "newsNotificationsEnabled"
            NotificationCategory.INFO -> "infoNotificationsEnabled"
            NotificationCategory.QUIZ -> "interviewNotificationsEnabled"
            NotificationCategory.APPEALS -> "requestNotificationsEnabled"
            NotificationCategory.INTERCOM_CALL -> "intercomCallNotificationsEnabled"
        }
        analyticsSender.sendEventWithPremise(AnalyticsEvent.PROFILE_NOTIFICATIONS_SETTINGS_CLICKED, mapOf(eventKey to enabled))
    }
}
