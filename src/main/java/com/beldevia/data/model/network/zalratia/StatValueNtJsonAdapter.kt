/*
 * Reads and writes StatValueNt as a two-key JSON object, date and value, with the date routed
 * through the adapter registered for the LongDate qualifier and the value parsed as a Float.
 */
package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class StatValueNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatValueNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date", "value")


    private val dateAtLongDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(LongDate()), "date")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "value")

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatValueNt)"
    }

    override fun fromJson(
        reader: JsonReader
    ): StatValueNt {
        reader.beginObject()
        var date: Date? = null
        // value_ holds the parsed number until the end of the object; a JSON null fails
        // immediately, while an absent key fails only after endObject through missingProperty.
        var value_: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAtLongDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown keys such as unit are skipped name first, then value, since
                    // selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatValueNt(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatValueNt?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAtLongDateAdapter.toJson(writer, value.date)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
