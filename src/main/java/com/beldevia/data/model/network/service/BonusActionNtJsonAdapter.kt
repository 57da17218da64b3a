/*
 * Maps BonusActionNt to and from a JSON object with a string id and two image objects under
 * preview_image and original_image. Image parsing and writing go to the ImageNt adapter obtained
 * from Moshi, so nested image objects follow whatever rules that adapter applies. All three fields
 * are required: fromJson fails on a null value or a missing key.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ACCIDENTAL_OVERRIDE", "CONFLICTING_OVERLOADS",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public class BonusActionNtJsonAdapter(moshi: Moshi) : JsonAdapter<BonusActionNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "preview_image",
        "original_image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by preview and original, since both fields have the same type.
     */
    private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java, emptySet(),
        "preview")

    /**
     * 35 is the exact output length: 21 for the prefix, 13 for BonusActionNt and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BonusActionNt").append(')')
        }

    public override fun fromJson(reader: JsonReader): BonusActionNt {
        var id: String? = null
        var preview: ImageNt? = null
        var original: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by their position in options: 0 is id, 1 is preview_image and 2 is
            // original_image. Any other key is skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> preview = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview",
                    "preview_image", reader)
                2 -> original = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original",
                    "original_image", reader)
            }
        }
        reader.endObject()
        return BonusActionNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview_image", reader),
            original = original ?: throw Util.missingProperty("original", "original_image", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BonusActionNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("preview_image")
        imageNtAdapter.toJson(writer, value_.preview)
        writer.name("original_image")
        imageNtAdapter.toJson(writer, value_.original)
        writer.endObject()
    }
}
