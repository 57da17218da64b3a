/*
 * Reads and writes TicketTypeNt as a JSON object with required string fields id and name. fromJson
 * matches names by index against options and decodes both fields through one String adapter. It
 * skips unknown keys and builds the object after endObject, throwing if either field was absent.
 * toJson emits id and then name.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class TicketTypeNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketTypeNt>() {
    /**
     * selectName returns 0 for id, 1 for name and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun fromJson(reader: JsonReader): TicketTypeNt {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"id":null} this throws unexpectedNull; for {"name":"x"} the missing id
                    // throws missingProperty further down.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TicketTypeNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TicketTypeNt?) {
        if (value_ == null) {
            // A null value throws here; the adapter must be wrapped with nullSafe() to write a
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(TicketTypeNt), which is 21 + 12 + 1 = 34 characters and
     * matches the buildString capacity.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TicketTypeNt").append(')')
        }
}
