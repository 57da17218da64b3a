package app.premise.notifications2

import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings

/**
 * This is the inverse of toPremiseNotificationsSettings. A round trip keeps every field, including
 * a null lorratecEnabled.
 */
fun PremiseNotificationsSettings.toMutableNotificationSettings(): MutableNotificationSettings =
    MutableNotificationSettings(
        premiseId = premiseId,
        address = address,
        newsEnabled = newsEnabled,
        infoEnabled = infoEnabled,
        quizEnabled = quizEnabled,
        appealsEnabled = appealsEnabled,
        lorratecEnabled = lorratecEnabled,
    )
