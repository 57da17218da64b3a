/*
 * Converts SmartStateNt to and from a JSON object with the keys title and type, using Moshi.
 * fromJson accepts the keys in any order and skips unknown ones, and it throws if either key is
 * missing or holds null. toJson always writes both keys in that order. The enum value goes to
 * whatever adapter Moshi supplies for SmartStateTypeNt.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartStateNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartStateNt>() {
    /**
     * Indexes 0 and 1 here are the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "title")

    private val smartStateTypeNtAdapter: JsonAdapter<SmartStateTypeNt> =
            moshi.adapter<SmartStateTypeNt>(SmartStateTypeNt::class.java, emptySet(), "type")

    /**
     * 34 characters: 21 for the prefix, 12 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SmartStateNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: SmartStateNt?) {
        // A null object is rejected, so callers that need null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        smartStateTypeNtAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartStateNt {
        var title: String? = null
        var type: SmartStateTypeNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                1 ->
                    type = smartStateTypeNtAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmartStateNt(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }
}
