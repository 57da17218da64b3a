/*
 * Reads and writes ReceiptRequestBody as a JSON object with a single premise_id string, which must
 * be present and non-null when reading. The key is matched through a one-entry option list, and
 * any other key is skipped.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReceiptRequestBody>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("premise_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ReceiptRequestBody {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A premise_id that is present but null fails at once, with an error naming both
                // the property id and the key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "premise_id",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without premise_id fails here; if the key repeats, the
        // last value wins.
        return ReceiptRequestBody(
            id = id ?: throw Util.missingProperty("id", "premise_id", reader)
        )
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ReceiptRequestBody").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiptRequestBody?) {
        if (value == null) {
            // A null value can't be written directly; writing null needs the nullSafe wrapper that
            // the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
