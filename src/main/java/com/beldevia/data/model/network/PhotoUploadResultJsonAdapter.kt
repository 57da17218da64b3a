/*
 * Moshi adapter for PhotoUploadResult, where both id and url are required. fromJson loops over the
 * object's keys, routes id to the int adapter and url to the string adapter, and ignores any other
 * key. It throws when either field is null or never seen. toJson always writes id first, then url.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhotoUploadResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhotoUploadResult>() {
    /**
     * The key order sets the indices used by fromJson: id is 0 and url is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): PhotoUploadResult? {
        var id: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value are skipped so that the next
                    // selectName starts on a fresh key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    // A JSON null for url throws here, even though a duplicate non-null url would
                    // silently replace the earlier one.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                }
            }
        }
        reader.endObject()
        // Both fields are mandatory; for {"id":5}, the read ends with missingProperty for url.
        return PhotoUploadResult(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoUploadResult?) {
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

    /**
     * 39 = 21 prefix characters + 17 for PhotoUploadResult + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PhotoUploadResult").append(')')
    }

}
