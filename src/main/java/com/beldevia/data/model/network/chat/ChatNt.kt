/*
 * Describes a chat by id and name with its list of users.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatNt(
    val id: String,
    val name: String,
    val users: List<ChatUserNt>,
)
