package com.beldevia.data.model.domain.notifications

import java.util.Date

data class Notification(
    val id: Int,
    val wrapperId: Int,
    val date: Date,
    val title: String,
    val body: String,
    var seen: Boolean,
    val type: NotificationType
)
