package com.beldevia.data.model.domain.notifications

data class PremiseNotificationsSettings(
    val premiseId: String,
    val address: String,
    val newsEnabled: Boolean,
    val infoEnabled: Boolean,
    val quizEnabled: Boolean,
    val appealsEnabled: Boolean,
    val lorratecEnabled: Boolean?
)
