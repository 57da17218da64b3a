/*
 * Converts a JSON object with start and end strings into WorkTimeDayNt and back. Both keys are
 * required and must be non-null, and one string adapter serves both. Unknown keys are skipped. The
 * strings pass through as read, with no parsing or checking of their content, so start and end are
 * never compared.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorkTimeDayNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkTimeDayNt>() {
    /**
     * Index 0 is start and index 1 is end, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "start")

    /**
     * The capacity 35 equals the output length: 21 for the prefix, 13 for WorkTimeDayNt and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("WorkTimeDayNt").append(')')
        }

    override fun fromJson(reader: JsonReader): WorkTimeDayNt {
        var start: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated start key overwrites the earlier value; a JSON null fails at once,
                // naming the key.
                0 -> start = stringAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start",
                        reader)
                1 -> end = stringAdapter.fromJson(reader) ?: throw unexpectedNull("end", "end",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is not consumed by selectName, so it is skipped before
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, start is reported, because it is checked first.
        return WorkTimeDayNt(
            start = start ?: throw missingProperty("start", "start", reader),
            end = end ?: throw missingProperty("end", "end", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkTimeDayNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written as start then end, the same names fromJson reads.
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.endObject()
    }
}
