package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnreadNotificationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnreadNotificationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chats")

    private val listOfChatNotificationsInfoAdapter: JsonAdapter<List<ChatNotificationsInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChatNotificationsInfo::class.java), emptySet(), "chats")

    override fun toString(): String = "GeneratedJsonAdapter(UnreadNotificationsResponse)"

    override fun fromJson(reader: JsonReader): UnreadNotificationsResponse {
        var chats: List<ChatNotificationsInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chats = listOfChatNotificationsInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chats", "chats", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnreadNotificationsResponse(
            chats = chats ?: throw Util.missingProperty("chats", "chats", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnreadNotificationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chats")
        listOfChatNotificationsInfoAdapter.toJson(writer, value_.chats)
        writer.endObject()
    }
}
