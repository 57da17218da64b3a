/*
 * Converts WelbeTiaRequest to and from a JSON object with three required string keys: "checklist",
 * "premise" and "result". Each key keeps the property's own name, and one String adapter handles
 * all three. fromJson walks the keys in any order, skips unknown ones, and rejects JSON null at
 * once. A key that is absent is reported only after endObject. toJson writes the keys in a fixed
 * order, checklist, premise, result.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WelbeTiaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelbeTiaRequest>() {
    /**
     * The name order sets the indexes 0, 1 and 2 that the when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checklist", "premise",
            "result")

    /**
     * The "checklist" argument only labels errors. The same adapter also reads premise and result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "checklist")

    override fun fromJson(reader: JsonReader): WelbeTiaRequest {
        var checklist: String? = null
        var premise: String? = null
        var result: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, and a null throws before any later
                // key is read.
                0 -> checklist = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checklist", "checklist", reader)
                1 -> premise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise", "premise", reader)
                2 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result":"r","premise":"p","checklist":"c"} builds checklist "c", premise "p"
        // and result "r". Key order in the input does not matter.
        return WelbeTiaRequest(
                checklist = checklist ?: throw Util.missingProperty("checklist", "checklist", reader),
                premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WelbeTiaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fixed key order makes the output of equal requests identical.
        writer.beginObject()
        writer.name("checklist")
        stringAdapter.toJson(writer, value_.checklist)
        writer.name("premise")
        stringAdapter.toJson(writer, value_.premise)
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("WelbeTiaRequest").append(')')
    }
}
