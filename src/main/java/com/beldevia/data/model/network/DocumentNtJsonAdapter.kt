/*
 * Reads and writes DocumentNt as a JSON object whose keys id, url and name are all required and
 * non-null. fromJson fills local slots by option index, skips unknown keys, and builds the object
 * after the closing brace. toJson emits the three keys in that same order.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DocumentNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentNt>() {
    /**
     * Indices 0 to 2 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): DocumentNt {
        reader.beginObject()
        var id: Int? = null
        var url: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value; an explicit null throws at
            // once, naming both the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is absent, this throws instead of returning a partial object.
        return DocumentNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 32 = 21 + 10 + 1, the exact label length.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DocumentNt").append(')')
    }
}
