/*
 * Converts SmartButtonActionNt to and from a JSON object whose one known key is url, using a
 * String adapter taken from the given Moshi. fromJson reads every key once, keeps url and skips
 * all others. It fails if url is null or absent. toJson always writes the single url entry.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SmartButtonActionNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartButtonActionNt>() {
    /**
     * selectName returns index 0 here for a url key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): SmartButtonActionNt {
        var url: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // On -1, selectName has not consumed the name, so it must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject: {} throws missing-property here, while
        // {"url":null} has already thrown inside the loop.
        return SmartButtonActionNt(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartButtonActionNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SmartButtonActionNt)"
    }
}
