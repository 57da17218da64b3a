/*
 * Converts LormeRioGalleryNt to and from JSON with Moshi, mapping the JSON key photo_reports to
 * the property pairs. Reading gathers each field into a nullable local and builds the object only
 * after the JSON object is closed, so key order does not matter. Writing always emits name first
 * and then photo_reports. The nested string and list values are handled by adapters taken from the
 * Moshi instance when this adapter is built.
 */
package com.beldevia.data.model.network.zalratia

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LormeRioGalleryNtJsonAdapter(moshi: Moshi) : JsonAdapter<LormeRioGalleryNt>() {

    /**
     * selectName returns the index of the matching key in this list, 0 for name and 1 for
     * photo_reports, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "photo_reports")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfImagePairNtAdapter: JsonAdapter<List<ImagePairNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImagePairNt::class.java), emptySet(), "pairs")

    override fun fromJson(reader: JsonReader): LormeRioGalleryNt {
        var name: String? = null
        var pairs: List<ImagePairNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, naming both the Kotlin
                // property and the JSON key; a repeated key overwrites the earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> pairs = listOfImagePairNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairs", "photo_reports", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object throws missingProperty here instead of falling back to a
        // default.
        return LormeRioGalleryNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            pairs = pairs ?: throw Util.missingProperty("pairs", "photo_reports", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LormeRioGalleryNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("photo_reports")
        listOfImagePairNtAdapter.toJson(writer, value_.pairs)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of "GeneratedJsonAdapter(LormeRioGalleryNt)".
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("LormeRioGalleryNt").append(')')
    }
}
