package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatNotificationsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatNotificationsInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "unread", "premise_id", "appeal_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "unread")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "premiseId")

    override fun toString(): String = "GeneratedJsonAdapter(ChatNotificationsInfo)"

    override fun fromJson(reader: JsonReader): ChatNotificationsInfo {
        var id: String? = null
        var unread: Int? = null
        var premiseId: String? = null
        var appealId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> unread = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unread", "unread", reader)
                2 -> premiseId = nullableStringAdapter.fromJson(reader)
                3 -> appealId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatNotificationsInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            unread = unread ?: throw Util.missingProperty("unread", "unread", reader),
            premiseId = premiseId,
            appealId = appealId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatNotificationsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("unread")
        intAdapter.toJson(writer, value_.unread)
        writer.name("premise_id")
        nullableStringAdapter.toJson(writer, value_.premiseId)
        writer.name("appeal_id")
        nullableStringAdapter.toJson(writer, value_.appealId)
        writer.endObject()
    }
}
