/*
 * Converts CounterNameFormRequest to and from a JSON object with one required name key, using a
 * single String adapter for both directions. Unknown keys are skipped while reading. A JSON null
 * name throws as soon as it is read, and a missing name throws after the object closes. toJson
 * rejects a null request rather than writing JSON null.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CounterNameFormRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CounterNameFormRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CounterNameFormRequest {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known key. Every other key returns -1 and is skipped, name and
            // value both.
            when (reader.selectName(options)) {
                0 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-name check below runs only after the whole object has been consumed.
        reader.endObject()
        return CounterNameFormRequest(
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Emits an object holding only the name key.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CounterNameFormRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * Capacity 44 is 21 characters of GeneratedJsonAdapter(, 22 of CounterNameFormRequest and the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CounterNameFormRequest").append(')')
        }
}
