/*
 * Converts WelbeTiaNt to and from a JSON object with four required keys: "title", "text",
 * "service" and "accept_text". Two JSON names differ from the property names. "text" maps to
 * description and "accept_text" maps to acceptText, and the error messages quote both names.
 * fromJson collects the values into nullable locals and delegates the nested "service" object to
 * the HelperServiceNt adapter. It builds the result only after endObject, so one missing key fails
 * the whole object.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WelbeTiaNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelbeTiaNt>() {
    /**
     * The positions set the selectName indexes 0 to 3 used below. Reordering these names without
     * changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text",
            "service", "accept_text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * A null or missing "service" fails here and at construction. The rules for fields inside the
     * nested object come from the HelperServiceNt adapter.
     */
    private val helperServiceNtAdapter: JsonAdapter<HelperServiceNt> =
        moshi.adapter(HelperServiceNt::class.java, emptySet(), "service")

    override fun fromJson(reader: JsonReader): WelbeTiaNt {
        var title: String? = null
        var description: String? = null
        var service: HelperServiceNt? = null
        var acceptText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                "title", reader)
                // The exception names both the property, description, and the JSON key, text, so a
                // maintainer can see the mapping.
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "text", reader)
                2 -> service = helperServiceNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "service",
                    "service", reader)
                // "accept_text" is read into acceptText. A JSON null throws right away.
                3 -> acceptText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "acceptText", "accept_text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, "title" is reported
        // first.
        return WelbeTiaNt(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                "text", reader),
                service = service ?: throw Util.missingProperty("service", "service", reader),
                acceptText = acceptText ?: throw Util.missingProperty("acceptText",
                "accept_text", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WelbeTiaNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // The description is written back under "text", the same key it was read from.
        writer.name("text")
        stringAdapter.toJson(writer, value_.description)
        writer.name("service")
        helperServiceNtAdapter.toJson(writer, value_.service)
        writer.name("accept_text")
        stringAdapter.toJson(writer, value_.acceptText)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WelbeTiaNt").append(')')
    }
}
