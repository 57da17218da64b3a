/*
 * Converts premise notification settings between their network and domain forms. The network
 * ticketsEnabled flag is named appealsEnabled in the domain model.
 */
package com.beldevia.data.model.mappers.notifications

import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings
import com.beldevia.data.model.network.notifications.NotificationSettingsNt
import com.beldevia.data.model.network.notifications.SaveNotificationsSettingsRequest

fun NotificationSettingsNt.toDomain(): PremiseNotificationsSettings {
    return PremiseNotificationsSettings(
        premiseId = premiseId,
        address = address,
        newsEnabled = newsEnabled,
        infoEnabled = infoEnabled,
        quizEnabled = quizEnabled,
        appealsEnabled = ticketsEnabled,
        lorratecEnabled = lorratecEnabled,
    )
}

fun PremiseNotificationsSettings.toNetwork(): SaveNotificationsSettingsRequest {
    // The arguments are positional, so their order must match the request constructor. The address
    // is not sent, so a round trip drops it.
    return SaveNotificationsSettingsRequest(
        premiseId, newsEnabled, infoEnabled, quizEnabled, appealsEnabled, lorratecEnabled
    )
}
