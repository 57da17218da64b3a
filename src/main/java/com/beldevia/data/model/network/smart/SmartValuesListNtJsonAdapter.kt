/*
 * Converts SmartValuesListNt to and from a JSON object with the keys id and title, using Moshi.
 * fromJson reads the keys in any order and skips unknown ones. It builds the object only after
 * endObject, so a key that is absent or null raises an error naming both the property and the JSON
 * key. id is read through the Long adapter that Moshi supplies.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartValuesListNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartValuesListNt>() {
    /**
     * This order must match the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * 39 characters: 21 for the prefix, 17 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SmartValuesListNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: SmartValuesListNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartValuesListNt {
        // Null here means the key has not been seen yet; a repeated key keeps its last value.
        var id: Long? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                1 ->
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"title":"a"}, id is still null, so the id check throws before title is checked.
        return SmartValuesListNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }
}
