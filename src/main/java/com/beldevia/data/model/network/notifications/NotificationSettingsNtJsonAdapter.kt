/*
 * Converts NotificationSettingsNt to and from a JSON object with seven keys. fromJson collects
 * each key into a nullable local, in any input order, skips unknown keys, and builds the object
 * only after the whole object is read. Six values are required, and is_intercom_call alone may be
 * missing or null. toJson writes all seven keys in a fixed order through the same three delegate
 * adapters.
 */
package com.beldevia.data.model.network.notifications

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationSettingsNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationSettingsNt>() {
    /**
     * selectName returns positions in this list, so the branch numbers in fromJson must follow
     * this order.
     */
    private val options = JsonReader.Options.of("address",
    "premises",
    "is_news",
    "is_info",
    "is_quiz",
    "is_ticket",
    "is_intercom_call")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "newsEnabled")

    /**
     * Asks for the boxed Boolean class so that the adapter's type matches the nullable
     * lorratecEnabled.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lorratecEnabled")

    override fun fromJson(reader: JsonReader): NotificationSettingsNt {
        var address: String? = null
        var premiseId: String? = null
        var newsEnabled: Boolean? = null
        var infoEnabled: Boolean? = null
        var quizEnabled: Boolean? = null
        var ticketsEnabled: Boolean? = null
        var lorratecEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                // Errors give the property name first and the JSON key second, here premiseId and
                // premises, so a failure can be traced from either side. A null from any required
                // adapter stops reading at once.
                1 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
                        "premises", reader)
                2 -> newsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsEnabled",
                        "is_news", reader)
                3 -> infoEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoEnabled",
                        "is_info", reader)
                4 -> quizEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quizEnabled",
                        "is_quiz", reader)
                5 -> ticketsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketsEnabled",
                        "is_ticket", reader)
                // An absent key and a JSON null both leave lorratecEnabled null.
                6 -> lorratecEnabled = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required key that was never seen raises missingProperty here. For example, an object
        // lacking only is_quiz fails on quizEnabled, while one lacking only is_intercom_call
        // succeeds with a null flag.
        return NotificationSettingsNt(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premises", reader),
            newsEnabled = newsEnabled ?: throw Util.missingProperty("newsEnabled", "is_news", reader),
            infoEnabled = infoEnabled ?: throw Util.missingProperty("infoEnabled", "is_info", reader),
            quizEnabled = quizEnabled ?: throw Util.missingProperty("quizEnabled", "is_quiz", reader),
            ticketsEnabled = ticketsEnabled ?: throw Util.missingProperty("ticketsEnabled", "is_ticket",
                    reader),
            lorratecEnabled = lorratecEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSettingsNt?) {
        // Non-null values only; wrap with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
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

    /**
     * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
     * closing bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NotificationSettingsNt").append(')')
    }
}
