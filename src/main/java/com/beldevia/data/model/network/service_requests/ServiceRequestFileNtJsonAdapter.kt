/*
 * Converts ServiceRequestFileNt to and from a JSON object with two required string fields, id and
 * url. fromJson walks the object's keys once and matches each against a fixed name table. It reads
 * the values through one shared String adapter and builds the object only after the closing brace.
 * toJson writes both fields back in the same order, and both directions expect a non-null object.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceRequestFileNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceRequestFileNt>() {

    /**
     * Each name's position here is the number selectName returns, so the order must match the 0
     * and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ServiceRequestFileNt {
        var id: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1, and both the key and its value are skipped, so extra
            // fields are ignored; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here with missingProperty,
        // whereas an explicit JSON null already failed above with unexpectedNull.
        return ServiceRequestFileNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceRequestFileNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ServiceRequestFileNt").append(')')
        }
    }
}
