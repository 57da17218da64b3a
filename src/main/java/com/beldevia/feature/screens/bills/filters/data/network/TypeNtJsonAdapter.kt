/*
 * Reads and writes TypeNt as a two-key JSON object in which name and code are both required
 * strings, and one String adapter from Moshi serves both. fromJson skips unknown keys and consumes
 * the object through endObject before it builds TypeNt.
 */
package com.beldevia.feature.screens.bills.filters.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TypeNtJsonAdapter(moshi: Moshi) : JsonAdapter<TypeNt>() {
    /**
     * Index 0 is name and index 1 is code, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): TypeNt {
        reader.beginObject()
        var name: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, even
                    // when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TypeNt(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TypeNt?) {
        // A null TypeNt is refused; callers that need to write null must use the nullSafe wrapper
        // that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * 28 is the exact label length: 21 characters of prefix, 6 for TypeNt and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("TypeNt").append(')')
    }
}
