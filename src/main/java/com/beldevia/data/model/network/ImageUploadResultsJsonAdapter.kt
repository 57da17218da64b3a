/*
 * Moshi adapter for ImageUploadResults. fromJson reads the results key through a list adapter,
 * which in turn handles each ImageUploadResult element, and toJson writes the list back under the
 * same key. Unknown keys are skipped, and a missing or null results value fails the whole read.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImageUploadResultsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageUploadResults>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Types.newParameterizedType builds the List<ImageUploadResult> type, so Moshi supplies an
     * adapter that knows the element type instead of a raw list adapter.
     */
    private val listOfImageUploadResultAdapter: JsonAdapter<List<ImageUploadResult>> =
        moshi.adapter<List<ImageUploadResult>>(
            Types.newParameterizedType(
                List::class.java,
                ImageUploadResult::class.java
            ), emptySet(), "results"
        )

    override fun fromJson(reader: JsonReader): ImageUploadResults? {
        var results: List<ImageUploadResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // An empty JSON array is accepted and yields an empty list; only null is
                    // rejected here.
                    results = listOfImageUploadResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results", "results", reader
                    )
                }
            }
        }
        reader.endObject()
        return ImageUploadResults(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploadResults?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // Each element is written by the ImageUploadResult adapter that the list adapter resolved.
        listOfImageUploadResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 40 = 21 prefix characters + 18 for ImageUploadResults + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ImageUploadResults").append(')')
    }

}
