/*
 * Holds one chat message for JSON through Moshi, mapping the keys author_id and is_read to
 * camelCase properties; only text may be null.
 */
package com.beldevia.data.model.network.chat

import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageNt(
    val id: String,
    val text: String?,
    val date: Long,
    val images: List<ImageNt>,
    val files: List<DocumentNt>,
    @Json(name = "author_id") val authorId: String,
    @Json(name = "is_read") val isRead: Boolean,
)
