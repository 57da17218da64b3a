/*
 * Moshi adapter for ImageUploadResult, an object with one required int id. fromJson scans the
 * keys, skips unknown ones and fails if id is null or absent. toJson writes back an object holding
 * only id.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageUploadResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageUploadResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ImageUploadResult? {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // A null id fails here at once; an absent id fails only after endObject,
                    // through missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
            }
        }
        reader.endObject()
        return ImageUploadResult(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploadResult?) {
        // A null value is refused, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 39 = 21 prefix characters + 17 for ImageUploadResult + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ImageUploadResult").append(')')
    }
}
