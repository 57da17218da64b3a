/*
 * Immutable value holding a notification's integer id, its title and body, and two nullable string
 * fields; instances compare by value.
 */
package com.beldevia.data.model.domain.notifications

data class VoipNotification(
    val id: Int,
    val title: String,
    val body: String,
    val intercomId: String?,
    val streamUrl: String?
)
