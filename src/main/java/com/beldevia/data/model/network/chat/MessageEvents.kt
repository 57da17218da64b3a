/*
 * Batch of message events that share one socket event type.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEvents(
  val type: SocketEventType,
  val messages: List<MessageEvent>
)
