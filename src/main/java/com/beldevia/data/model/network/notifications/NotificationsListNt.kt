package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonClass

/**
 * One page of the notification feed; the mapper reads the page cursor off the last entry.
 */
@JsonClass(generateAdapter = true)
data class NotificationsListNt(
    val content: List<NotificationWrapperNt>,
)
