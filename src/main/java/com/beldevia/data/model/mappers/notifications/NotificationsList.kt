/*
 * Maps a page of notification wrappers into a domain page, and each wrapper into a notification.
 * The wrapper supplies the read state and its own id, and the inner notification supplies the
 * rest.
 */
package com.beldevia.data.model.mappers.notifications

import com.beldevia.data.model.domain.notifications.Notification
import com.beldevia.data.model.domain.notifications.NotificationType
import com.beldevia.data.model.domain.notifications.NotificationsPage
import com.beldevia.data.model.network.notifications.NotificationWrapperNt
import com.beldevia.data.model.network.notifications.NotificationsListNt
import com.beldevia.data.model.network.notifications.NotificationNt
import java.util.Date

fun NotificationsListNt.toDomain(requestedLatestId: Int?): NotificationsPage {
    return NotificationsPage(
        notifications = content.map { it.toDomain() },
        currentPage = requestedLatestId,
        nextPage = content.lastOrNull()?.notification?.id
    )
}

fun NotificationWrapperNt.toDomain(): Notification {
    return notification.toDomain(seen = !isUnread, wrapperId = id)
}

fun NotificationNt.toDomain(seen: Boolean, wrapperId: Int): Notification {
    return Notification(
        id = id,
        wrapperId = wrapperId,
        date = Date(date * 1000),
        title = title,
        body = text,
        seen = seen,
        type = NotificationType.create(
            key = type,
            premiseId = premises ?: "",
            entityId = entityId ?: "",
            catalogPayload = catalogPayload
        )
    )
}
