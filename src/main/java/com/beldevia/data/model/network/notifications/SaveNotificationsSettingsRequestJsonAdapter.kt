package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveNotificationsSettingsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveNotificationsSettingsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("premises", "is_news", "is_info", "is_quiz", "is_ticket", "is_intercom_call")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "premiseId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newsEnabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lorratecEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(SaveNotificationsSettingsRequest)"

    override fun fromJson(reader: JsonReader): SaveNotificationsSettingsRequest {
        var premiseId: String? = null
        var newsEnabled: Boolean? = null
        var infoEnabled: Boolean? = null
        var quizEnabled: Boolean? = null
        var ticketsEnabled: Boolean? = null
        var lorratecEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> premiseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiseId", "premises", reader)
                1 -> newsEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newsEnabled", "is_news", reader)
                2 -> infoEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("infoEnabled", "is_info", reader)
                3 -> quizEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quizEnabled", "is_quiz", reader)
                4 -> ticketsEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketsEnabled", "is_ticket", reader)
                5 -> lorratecEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveNotificationsSettingsRequest(
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premises", reader),
            newsEnabled = newsEnabled ?: throw Util.missingProperty("newsEnabled", "is_news", reader),
            infoEnabled = infoEnabled ?: throw Util.missingProperty("infoEnabled", "is_info", reader),
            quizEnabled = quizEnabled ?: throw Util.missingProperty("quizEnabled", "is_quiz", reader),
            ticketsEnabled = ticketsEnabled ?: throw Util.missingProperty("ticketsEnabled", "is_ticket", reader),
            lorratecEnabled = lorratecEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveNotificationsSettingsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premises")
        stringAdapter.toJson(writer, value_.premiseId)
        writer.name("is_news")
        booleanAdapter.toJson(writer, value_.newsEnabled)
        writer.name("is_info")
        booleanAdapter.toJson(writer, value_.infoEnabled)
        writer.name("is_quiz")
        booleanAdapter.toJson(writer, value_.quizEnabled)
        writer.name("is_ticket")
        booleanAdapter.toJson(writer, value_.ticketsEnabled)
        writer.name("is_intercom_call")
        nullableBooleanAdapter.toJson(writer, value_.lorratecEnabled)
        writer.endObject()
    }
}
