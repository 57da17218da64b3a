package com.beldevia.data.model.domain.notifications

data class NotificationsPage(
    val notifications: List<Notification>,
    val currentPage: Int?,
    val nextPage: Int?,
)
