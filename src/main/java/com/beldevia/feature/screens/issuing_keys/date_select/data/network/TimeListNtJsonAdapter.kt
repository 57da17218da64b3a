/*
 * Reads and writes TimeListNt as JSON through Moshi's streaming API. While reading, each key is
 * looked up once in a fixed option table. The "times" list and the "time_zone" string go to
 * delegate adapters built from the supplied Moshi, and keys not in the table are skipped. Both
 * fields are required and non-null. Writing outputs "times" first, then "time_zone".
 */
package com.beldevia.feature.screens.issuing_keys.date_select.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "UnusedImport", "RedundantVisibilityModifier")
class TimeListNtJsonAdapter(moshi: Moshi) : JsonAdapter<TimeListNt>() {
    /**
     * The positions here, "times" at 0 and "time_zone" at 1, are what selectName returns, so
     * reordering this table changes which when branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("times", "time_zone")

    private val listOfTimeItemNtAdapter: JsonAdapter<List<TimeItemNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TimeItemNt::class.java),
            emptySet(), "times")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timeZone")

    public override fun fromJson(reader: JsonReader): TimeListNt {
        reader.beginObject()
        var times: List<TimeItemNt>? = null
        var timeZone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the table gives -1, and its name and value are both discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    times = listOfTimeItemNtAdapter.fromJson(reader)
                    // An explicit JSON null for "times" throws unexpectedNull immediately, whereas
                    // an absent key is only detected after the loop.
                    if (times == null) {
                        throw Util.unexpectedNull("times", "times", reader)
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
        // A repeated key leaves its last value in place. A key that never appeared throws
        // missingProperty.
        return TimeListNt(
            times = times ?: throw Util.missingProperty("times", "times", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimeListNt?) {
        // Writing a null TimeListNt throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("times")
        listOfTimeItemNtAdapter.toJson(writer, value_.times)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TimeListNt").append(')')
    }
}
