package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnreadNotificationsCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnreadNotificationsCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notification", "chat", "news", "payments")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "notification")

    override fun toString(): String = "GeneratedJsonAdapter(UnreadNotificationsCountResponse)"

    override fun fromJson(reader: JsonReader): UnreadNotificationsCountResponse {
        var notification: Int? = null
        var chat: Int? = null
        var news: Int? = null
        var payments: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notification = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notification", "notification", reader)
                1 -> chat = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chat", "chat", reader)
                2 -> news = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("news", "news", reader)
                3 -> payments = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payments", "payments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnreadNotificationsCountResponse(
            notification = notification ?: throw Util.missingProperty("notification", "notification", reader),
            chat = chat ?: throw Util.missingProperty("chat", "chat", reader),
            news = news ?: throw Util.missingProperty("news", "news", reader),
            payments = payments ?: throw Util.missingProperty("payments", "payments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnreadNotificationsCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification")
        intAdapter.toJson(writer, value_.notification)
        writer.name("chat")
        intAdapter.toJson(writer, value_.chat)
        writer.name("news")
        intAdapter.toJson(writer, value_.news)
        writer.name("payments")
        intAdapter.toJson(writer, value_.payments)
        writer.endObject()
    }
}
