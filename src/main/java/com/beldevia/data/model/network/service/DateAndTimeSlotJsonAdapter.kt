/*
 * Reads and writes DateAndTimeSlot as a JSON object with the keys "date", "times" and "timezone".
 * Values are read into nullable locals as the keys arrive, in any order. The slot is built only
 * after the object closes, with "date" and "times" required and "timezone" optional. toJson writes
 * the three keys in a fixed order and rejects a null slot.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DateAndTimeSlotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateAndTimeSlot>() {
    /**
     * Positions 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "times", "timezone")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "date")

    /**
     * The element type is the boxed Long because a List cannot hold the primitive type used by
     * longAdapter.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
                "times")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "timezone")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DateAndTimeSlot").append(')') }

    override fun fromJson(reader: JsonReader): DateAndTimeSlot {
        var date: Long? = null
        var times: List<Long>? = null
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field throws here, while a missing field is
                    // caught only after endObject.
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                            "date", reader)
                }
                1 -> {
                    times = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("times",
                            "times", reader)
                }
                2 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys return -1 and are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"date": 5, "timezone": "UTC"} throws because "times" is missing, while
        // {"date": 5, "times": []} gives a slot with an empty list and a null timezone.
        return DateAndTimeSlot(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            times = times ?: throw Util.missingProperty("times", "times", reader),
            timezone = timezone
        )
    }

    override fun toJson(writer: JsonWriter, value: DateAndTimeSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("times")
        listOfLongAdapter.toJson(writer, value.times)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }
}
