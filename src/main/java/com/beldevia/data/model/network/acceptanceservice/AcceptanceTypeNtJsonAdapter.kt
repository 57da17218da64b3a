/*
 * Converts AcceptanceTypeNt to and from a flat JSON object with two required string keys, "id" and
 * "name". fromJson collects both into nullable locals, skips unknown keys, and then builds the
 * object. toJson always writes "id" before "name".
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptanceTypeNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptanceTypeNt>() {
    /**
     * The order here fixes the indexes: "id" is 0 and "name" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * A single String adapter serves both fields. The "id" argument only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): AcceptanceTypeNt {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here, but an empty string is accepted as it is.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","name":"b","x":1} yields id "a" and name "b", and "x" is skipped.
        // {"id":"a"} alone fails on the missing "name".
        return AcceptanceTypeNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceTypeNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output uses the same key names it reads, so a written value parses back to an equal
        // object.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AcceptanceTypeNt").append(')')
    }
}
