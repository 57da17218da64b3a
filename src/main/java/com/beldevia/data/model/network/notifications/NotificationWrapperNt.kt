/*
 * Pairs one NotificationNt with its own id, an optional receiver and an unread flag read from
 * is_unread.
 */
package com.beldevia.data.model.network.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationWrapperNt(
    val id: Int,
    val receiver: String?,
    @Json(name = "is_unread")
    val isUnread: Boolean,
    val notification: NotificationNt
)
