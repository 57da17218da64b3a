package com.beldevia.data.model.domain.notifications

data class UnreadNotificationsCount(
    val notifications: Int,
    val chat: Int,
    val news: Int,
    val payments: Int,
) {
    companion object {
        val EMPTY = UnreadNotificationsCount(0, 0, 0, 0)
    }
}
