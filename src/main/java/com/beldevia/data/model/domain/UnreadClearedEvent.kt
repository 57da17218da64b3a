/*
 * Chat unread-cleared event; a fresh random uid keeps repeated events distinct.
 */
package com.beldevia.data.model.domain

import java.util.UUID

data class UnreadClearedEvent(
    val chatId: String,
    val uid: String = UUID.randomUUID().toString()
)
