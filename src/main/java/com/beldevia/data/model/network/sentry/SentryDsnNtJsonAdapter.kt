/*
 * Reads and writes SentryDsnNt as a JSON object with one required string field, dsn. fromJson
 * matches each key against options, keeps the value in a local, and builds the object only once
 * the whole object has been read; toJson writes the same single key back.
 */
package com.beldevia.data.model.network.sentry

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ACCIDENTAL_OVERRIDE", "CONFLICTING_OVERLOADS",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public class SentryDsnNtJsonAdapter(moshi: Moshi) : JsonAdapter<SentryDsnNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dsn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dsn")

    /**
     * Capacity 33 is the exact output length: 21 for the prefix, 11 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("SentryDsnNt").append(')')
        }

    public override fun fromJson(reader: JsonReader): SentryDsnNt {
        var dsn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated dsn key
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> dsn =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dsn", "dsn", reader)
            }
        }
        reader.endObject()
        return SentryDsnNt(dsn ?: throw Util.missingProperty("dsn", "dsn", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: SentryDsnNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dsn")
        stringAdapter.toJson(writer, value_.dsn)
        writer.endObject()
    }
}
