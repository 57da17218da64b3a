/*
 * Lists the delivery states a chat message can be in.
 */
package com.beldevia.data.model.domain.chat

enum class ChatMessageState {
    SENT, SENDING, FAILED
}
