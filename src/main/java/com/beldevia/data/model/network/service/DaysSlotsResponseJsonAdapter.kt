/*
 * Reads and writes DaysSlotsResponse, mapping the JSON key "time_zone" to the timeZone property
 * and back. fromJson gathers "dates" and "time_zone" into locals, skips any other key, and builds
 * the response after endObject. "dates" must be present and non-null, while the zone may be
 * missing or null. toJson writes both keys, "dates" first.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DaysSlotsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DaysSlotsResponse>() {
    /**
     * Input is matched on the snake_case name: index 0 is "dates" and index 1 is "time_zone".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dates", "time_zone")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
                "dates")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "timeZone")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DaysSlotsResponse").append(')') }

    override fun fromJson(reader: JsonReader): DaysSlotsResponse {
        var dates: List<Long>? = null
        var timeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and gives an empty list; only null or a missing
                    // key fails.
                    dates = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates",
                            "dates", reader)
                }
                1 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"time_zone": "UTC"} gets past the loop but throws here because "dates" was
        // never set.
        return DaysSlotsResponse(
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
            timeZone = timeZone
        )
    }

    override fun toJson(writer: JsonWriter, value: DaysSlotsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        listOfLongAdapter.toJson(writer, value.dates)
        // Output uses the JSON name, not the property name, so fromJson can read the written
        // object back.
        writer.name("time_zone")
        nullableStringAdapter.toJson(writer, value.timeZone)
        writer.endObject()
    }
}
