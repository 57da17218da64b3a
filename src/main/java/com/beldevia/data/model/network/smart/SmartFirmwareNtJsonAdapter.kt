/*
 * Converts SmartFirmwareNt to and from a JSON object whose one known key, "ver", holds the version
 * string. toJson writes that single pair. fromJson reads keys in any order and skips the rest,
 * then builds the object after the closing brace. It throws a JsonDataException from Moshi's Util
 * helpers when "ver" is null or absent.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartFirmwareNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartFirmwareNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ver")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")

    override fun toJson(writer: JsonWriter, value_: SmartFirmwareNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ver")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SmartFirmwareNt {
        reader.beginObject()
        var version: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name without
            // consuming it, which is why -1 skips both the name and the value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "ver", reader)
            }
        }
        reader.endObject()
        return SmartFirmwareNt(
            version = version ?: throw Util.missingProperty("version", "ver", reader)
        )
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SmartFirmwareNt").append(')')
    }
}
