/*
 * Converts VideoNt to and from a JSON object, and Moshi picks it up for that class through the
 * @JsonClass annotation. The constructor asks the Moshi instance once for int and string adapters,
 * and every read and write reuses them. Reading walks the object's keys and keeps each recognized
 * value in a local. It builds the VideoNt only after endObject, so the required fields are checked
 * last. Writing emits the five keys in a fixed order.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoNt>() {
    /**
     * The key order here sets the indexes that selectName returns: id is 0 and mime_type is 4,
     * while -1 means a key not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "name", "extension",
            "mime_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * This lookup is typed as nullable, so a JSON null for name, extension or mime_type is stored
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The capacity of 29 is the exact length: 21 characters for the prefix, 7 for VideoNt and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("VideoNt").append(')') }

    override fun fromJson(reader: JsonReader): VideoNt {
        var id: Int? = null
        var url: String? = null
        var name: String? = null
        var extension: String? = null
        var mimeType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name that fails to match, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                2 -> 
                    name = nullableStringAdapter.fromJson(reader)
                3 -> 
                    extension = nullableStringAdapter.fromJson(reader)
                4 -> 
                    mimeType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty, while an explicit null for id
        // or url has already thrown inside the loop.
        return VideoNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            name = name,
            extension = extension,
            mimeType = mimeType
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("extension")
        nullableStringAdapter.toJson(writer, value_.extension)
        writer.name("mime_type")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.endObject()
    }
}
