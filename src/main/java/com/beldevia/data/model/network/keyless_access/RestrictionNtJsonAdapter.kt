/*
 * Maps RestrictionNt to and from a JSON object with three required string members, "key", "type"
 * and "value". fromJson fills nullable locals while walking the object, and an unknown name skips
 * both the name and its whole value, including nested objects or arrays. The constructor call then
 * checks key, type and value in that order, so the first absent member is the one reported. toJson
 * emits the three members in the same fixed order.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestrictionNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestrictionNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "key")

    override fun fromJson(reader: JsonReader): RestrictionNt {
        var key: String? = null
        var type: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The option indices follow the order given to Options.of: key is 0, type is 1 and
            // value is 2.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestrictionNt(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestrictionNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 for the prefix, 13 for RestrictionNt and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RestrictionNt").append(')')
    }
}
