/*
 * Converts HelperServiceNt objects to and from JSON objects that have the keys "id" and "name",
 * using Moshi's streaming reader and writer. fromJson collects both strings in one pass over the
 * object. It builds the result only after endObject, once both strings are known. toJson writes
 * the two keys in a fixed order, and one String adapter taken from Moshi serves both properties.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HelperServiceNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HelperServiceNt>() {
    /**
     * Order matters here: selectName returns 0 for "id" and 1 for "name", and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The capacity 37 is exactly the result's length: 21 characters of prefix, 15 for the type
     * name and 1 for the closing bracket.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("HelperServiceNt").append(')')
        }

    override fun fromJson(reader: JsonReader): HelperServiceNt {
        var id: String? = null

        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
            }
        }
        reader.endObject()
        // A key that is absent leaves its variable null and is reported as missing here. An
        // explicit JSON null was already rejected inside the loop.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return HelperServiceNt(
            id = id,
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HelperServiceNt?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
