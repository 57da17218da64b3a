/*
 * Converts MonthlyReadingsNt to and from a JSON object with the keys date, metering and cost.
 * fromJson collects each recognised key into a nullable local and skips the rest. It then builds
 * the object, requiring date and metering, while cost may be absent or null. toJson writes all
 * three keys in a fixed order.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonthlyReadingsNtJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyReadingsNt>() {
    /**
     * Each name's index here is the branch number in fromJson's when, so reordering this list
     * changes which property a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "metering", "cost")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(),
        "date"
    )
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!, emptySet(),
        "value"
    )
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(),
        "cost"
    )

    /**
     * The capacity 39 is the exact length of the text built below: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MonthlyReadingsNt").append(')')
    }

    override fun fromJson(reader: JsonReader): MonthlyReadingsNt {
        var date: Long? = null
        var value: Float? = null
        var cost: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for date or metering makes the primitive adapter return null and
                // fails at once, whereas a missing key is only reported after endObject.
                0 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "date", reader
                )
                1 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "metering", reader
                )
                2 -> cost = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"date": 5, "metering": 12.5}, cost stays null and the result is
        // MonthlyReadingsNt(5, 12.5, null); if both required keys are missing, date is the one
        // reported.
        return MonthlyReadingsNt(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            value = value ?: throw Util.missingProperty("value__", "metering", reader),
            cost = cost
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonthlyReadingsNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("metering")
        floatAdapter.toJson(writer, value_.value)
        writer.name("cost")
        // A null cost still gets its key named here; whether the pair appears in the output
        // depends on the writer's serializeNulls setting.
        nullableFloatAdapter.toJson(writer, value_.cost)
        writer.endObject()
    }
}
