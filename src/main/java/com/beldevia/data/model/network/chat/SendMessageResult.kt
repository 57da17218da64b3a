/*
 * Response wrapper holding the single returned chat message.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageResult(
  val result: ChatMessageNt
)
