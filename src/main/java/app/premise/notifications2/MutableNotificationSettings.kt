/*
 * Holds the editable notification switches for one premise and converts them back into
 * PremiseNotificationsSettings.
 */
package app.premise.notifications2

import app.premise.notifications.NotificationCategory
import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings

/**
 * Editable copy of one premise's notification switches. lorratecEnabled is private and nullable:
 * only setEnabled changes it, and a null is passed back unchanged.
 */
data class MutableNotificationSettings(
    val premiseId: String,
    val address: String,
    var newsEnabled: Boolean,
    var infoEnabled: Boolean,
    var quizEnabled: Boolean,
    var appealsEnabled: Boolean,
    private var lorratecEnabled: Boolean?,
) {

    /**
     * Builds a new object from the current values, so later setEnabled calls do not change what
     * this returned.
     */
    fun toPremiseNotificationsSettings(): PremiseNotificationsSettings =
        PremiseNotificationsSettings(
            premiseId = premiseId,
            address = address,
            newsEnabled = newsEnabled,
            infoEnabled = infoEnabled,
            quizEnabled = quizEnabled,
            appealsEnabled = appealsEnabled,
            lorratecEnabled = lorratecEnabled,
        )

    /**
     * Maps each NotificationCategory to exactly one switch. The when has no else branch, so adding
     * a category to the enum makes this fail to compile until it is handled here.
     */
    fun setEnabled(settingsType: NotificationCategory, enabled: Boolean) {
        when (settingsType) {
            NotificationCategory.APPEALS -> appealsEnabled = enabled
            NotificationCategory.QUIZ -> quizEnabled = enabled
            NotificationCategory.INFO -> infoEnabled = enabled
            NotificationCategory.NEWS -> newsEnabled = enabled
            // After this branch runs, lorratecEnabled is no longer null.
            NotificationCategory.INTERCOM_CALL -> lorratecEnabled = enabled
        }
    }
}
