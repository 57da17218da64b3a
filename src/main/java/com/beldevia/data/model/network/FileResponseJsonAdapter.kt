/*
 * Reads and writes FileResponse as a JSON object with five required, non-null keys; the last is
 * spelled mime_type in JSON while the property is mimeType. Parsing walks the keys once,
 * dispatching on their index in the option list and skipping unknown ones. It then checks that
 * every key was present. Writing emits the five keys in option order.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileResponse>() {
    /**
     * Index order here drives fromJson: "mime_type" is 4, and a key such as "size" gets -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "name",
        "extension", "mime_type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")
    /**
     * Shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): FileResponse {
        reader.beginObject()
        var id: Int? = null
        var url: String? = null
        var name: String? = null
        var extension: String? = null
        var mimeType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> extension = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extension",
                    "extension", reader)
                // Errors carry both forms, mimeType and mime_type, so a failure points to the JSON
                // key as sent.
                4 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
                    "mime_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, in argument order, so {"id":1} fails on url, the first
        // missing key.
        return FileResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            extension = extension ?: throw Util.missingProperty("extension", "extension", reader),
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mime_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileResponse?) {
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
        writer.name("extension")
        stringAdapter.toJson(writer, value_.extension)
        writer.name("mime_type")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.endObject()
    }

    /**
     * 34 = 21 + 12 + 1, the exact label length.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FileResponse").append(')')
    }
}
