/*
 * Reads and writes PeriodNt as a JSON object with string members "from" and "till". One string
 * adapter serves both members. A JSON null for either member throws as soon as it is read, and an
 * absent member throws only after the whole object has been consumed. Unknown members are skipped,
 * and if a name repeats, the last value wins.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PeriodNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeriodNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("from", "till")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "from")

    override fun fromJson(reader: JsonReader): PeriodNt {
        var from: String? = null
        var till: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                1 -> till = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("till", "till", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PeriodNt(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            till = till ?: throw Util.missingProperty("till", "till", reader)
        )
    }

    /**
     * Passing null here always throws; callers that need nullable output wrap this adapter with
     * nullSafe(), which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: PeriodNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("till")
        stringAdapter.toJson(writer, value_.till)
        writer.endObject()
    }

    /**
     * 30 equals 21 prefix characters plus 8 for PeriodNt plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PeriodNt").append(')')
    }
}
