/*
 * Wraps one page of chat messages under the JSON key results.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatMessagesPageNt(
    val results: List<ChatMessageNt>,
)
