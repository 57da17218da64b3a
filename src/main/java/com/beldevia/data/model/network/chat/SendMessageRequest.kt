/*
 * Outgoing message body with required text and optional integer lists.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageRequest(
  val text: String,
  val images: List<Int>? = null,
  val files: List<Int>? = null
)
