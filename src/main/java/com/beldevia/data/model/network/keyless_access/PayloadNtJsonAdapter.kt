/*
 * Converts PayloadNt to and from a JSON object whose "type" and "value" members are both strings.
 * fromJson collects each member into a local variable and builds the object only after the closing
 * brace, so a member that is null or absent throws instead of producing a partial object. toJson
 * writes both members in a fixed order through one shared string adapter.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayloadNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

    override fun fromJson(reader: JsonReader): PayloadNt {
        var type: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "type", 1 for "value" or -1 for any other name; a repeated
            // name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayloadNt(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayloadNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact result length: 21 characters for the prefix, 9 for PayloadNt and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PayloadNt").append(')')
    }
}
