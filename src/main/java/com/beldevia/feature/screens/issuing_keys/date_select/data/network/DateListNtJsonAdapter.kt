/*
 * Converts DateListNt to and from JSON with Moshi's streaming reader and writer. Reading walks the
 * object's keys once and matches each one against a fixed option table. It hands the list and
 * string values to adapters obtained from the given Moshi and skips unknown keys. Both fields must
 * end up present and non-null. Writing emits both fields in a fixed order.
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "UnusedImport", "RedundantVisibilityModifier")
class DateListNtJsonAdapter(moshi: Moshi) : JsonAdapter<DateListNt>() {
    /**
     * selectName returns the position of a key in this table, "dates" as 0 and "time_zone" as 1,
     * so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dates", "time_zone")

    private val listOfDateItemNtAdapter: JsonAdapter<List<DateItemNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DateItemNt::class.java),
            emptySet(), "dates")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timeZone")

    public override fun fromJson(reader: JsonReader): DateListNt {
        reader.beginObject()
        var dates: List<DateItemNt>? = null
        var timeZone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys yield -1, and both the name and its value are skipped, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dates = listOfDateItemNtAdapter.fromJson(reader)
                    // A key that is present but holds JSON null fails here, which is kept apart
                    // from a missing key, reported after the loop.
                    if (dates == null) {
                        throw Util.unexpectedNull("dates", "dates", reader)
                    }
                }
                1 -> {
                    timeZone = stringAdapter.fromJson(reader)
                    if (timeZone == null) {
                        throw Util.unexpectedNull("timeZone", "time_zone", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins. A key never seen raises missingProperty
        // here.
        return DateListNt(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DateListNt?) {
        // A null value is rejected at once rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        listOfDateItemNtAdapter.toJson(writer, value_.dates)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DateListNt").append(')')
    }
}
