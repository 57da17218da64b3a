/*
 * Maps chat unread info and the unread counters from network responses into domain models, one
 * field at a time.
 */
package com.beldevia.data.model.mappers.notifications

import com.beldevia.data.model.domain.notifications.ChatUnreadNotifications
import com.beldevia.data.model.domain.notifications.UnreadNotificationsCount
import com.beldevia.data.model.network.notifications.ChatNotificationsInfo
import com.beldevia.data.model.network.notifications.UnreadNotificationsCountResponse

fun ChatNotificationsInfo.toDomain(): ChatUnreadNotifications {
    return ChatUnreadNotifications(
        id = id,
        unread = unread,
        premiseId = premiseId,
        appealId = appealId
    )
}

fun UnreadNotificationsCountResponse.toDomain(): UnreadNotificationsCount {
    // The arguments are positional: notification, chat, news and payments must stay in the
    // constructor's order, or the counts land in the wrong fields.
    return UnreadNotificationsCount(
        notification, chat, news, payments
    )
}
