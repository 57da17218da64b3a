/*
 * Response wrapper whose single required result field carries the created ChatNt.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateChatResponse(
    val result: ChatNt
)
