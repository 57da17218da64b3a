/*
 * Socket event kinds, each read and written under its @Json snake_case name.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.Json

enum class SocketEventType {

    @Json(name = "new_message") NEW_MESSAGE,
    @Json(name = "message_removed") MESSAGE_REMOVED,
    @Json(name = "message_changed") MESSAGE_CHANGED;
}
