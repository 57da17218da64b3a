/*
 * Reads and writes VideoUploadResult as a JSON object with the keys id and url. The int and string
 * adapters come from the Moshi instance once and are reused. fromJson walks the keys, skips
 * unknown ones and collects values into nullable locals, then builds the result, so both keys must
 * appear. toJson writes id, then url.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoUploadResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoUploadResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * 39 is 21 for the prefix, plus 17 for VideoUploadResult, plus 1 for the paren.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("VideoUploadResult").append(')') }

    override fun fromJson(reader: JsonReader): VideoUploadResult {
        var id: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated id key overwrites the earlier value, while a null value stops
                    // parsing at once.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
            }
        }
        reader.endObject()
        // Absent keys fail here through missingProperty, which is separate from the nulls caught
        // during the loop.
        return VideoUploadResult(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoUploadResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
