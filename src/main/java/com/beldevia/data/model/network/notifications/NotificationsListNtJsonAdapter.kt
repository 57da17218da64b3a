package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationsListNtJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsListNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val listOfNotificationWrapperNtAdapter: JsonAdapter<List<NotificationWrapperNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationWrapperNt::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsListNt)"

    override fun fromJson(reader: JsonReader): NotificationsListNt {
        var content: List<NotificationWrapperNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = listOfNotificationWrapperNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationsListNt(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationsListNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfNotificationWrapperNtAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
