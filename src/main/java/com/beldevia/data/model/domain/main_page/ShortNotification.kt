/*
 * Pairs a notification's id and text with its ShortNotificationType.
 */
package com.beldevia.data.model.domain.main_page

data class ShortNotification(
    val id: String,
    val text: String,
    val typeCode: ShortNotificationType
)
