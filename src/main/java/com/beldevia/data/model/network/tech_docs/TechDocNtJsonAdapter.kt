/*
 * Converts TechDocNt to and from a JSON object through Moshi's streaming reader and writer.
 * fromJson collects each known key into a nullable local and builds the object only after
 * endObject. toJson writes the four keys in a fixed order, using adapters fetched once from the
 * Moshi instance when the adapter is built.
 */
package com.beldevia.data.model.network.tech_docs

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TechDocNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TechDocNt>() {
    /**
     * Key order here is the index contract for selectName: original_name is 0 and file_size is 3.
     * Reordering it without changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("original_name", "extension", "url", "file_size")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "name")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java,
            emptySet(), "size")

    /**
     * Capacity 31 is exactly the label length: 21 characters of prefix, 9 for TechDocNt and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("TechDocNt").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TechDocNt {
        var name: String? = null
        var format: String? = null
        var url: String? = null
        var size: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails at once with unexpectedNull.
                    // A key that never appears fails later, at the missingProperty checks after
                    // endObject.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "original_name",
                        reader)
                }

                1 -> {
                    format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
                        "extension",
                        reader)
                }

                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url",
                        reader)
                }

                3 -> {
                    size = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                        "file_size",
                        reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields don't break parsing. A repeated known key simply
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TechDocNt(name = name ?: throw Util.missingProperty("name", "original_name", reader),
            format = format ?: throw Util.missingProperty("format", "extension", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            size = size ?: throw Util.missingProperty("size", "file_size", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TechDocNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("extension")
        stringAdapter.toJson(writer, value_.format)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("file_size")
        floatAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
