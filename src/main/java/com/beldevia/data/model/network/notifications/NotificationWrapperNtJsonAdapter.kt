package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationWrapperNtJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationWrapperNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "receiver", "is_unread", "notification")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "receiver")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnread")

    private val notificationNtAdapter: JsonAdapter<NotificationNt> =
        moshi.adapter(NotificationNt::class.java, emptySet(), "notification")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationWrapperNt)"

    override fun fromJson(reader: JsonReader): NotificationWrapperNt {
        var id: Int? = null
        var receiver: String? = null
        var isUnread: Boolean? = null
        var notification: NotificationNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> receiver = nullableStringAdapter.fromJson(reader)
                2 -> isUnread = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isUnread", "is_unread", reader)
                3 -> notification = notificationNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notification", "notification", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationWrapperNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            receiver = receiver,
            isUnread = isUnread ?: throw Util.missingProperty("isUnread", "is_unread", reader),
            notification = notification ?: throw Util.missingProperty("notification", "notification", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationWrapperNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("receiver")
        nullableStringAdapter.toJson(writer, value_.receiver)
        writer.name("is_unread")
        booleanAdapter.toJson(writer, value_.isUnread)
        writer.name("notification")
        notificationNtAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }
}
