/*
 * Converts MiriTroNt to and from a JSON object with Moshi's JsonReader and JsonWriter. fromJson
 * walks the object's keys once and matches each to a fixed option table by index. It keeps the
 * values in nullable locals and builds the data class only after the object closes, so a key that
 * is missing or given as null raises an error naming both the Kotlin property and the JSON key.
 * toJson writes the same five keys in a fixed order. Both directions reuse one String adapter and
 * one ImageNt adapter, taken from Moshi at construction.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MiriTroNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiriTroNt>() {
    /**
     * Order matters: selectName returns a position in this list, so index 2 means short_name and
     * must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "short_name",
        "code", "image")

    /**
     * Shared by all four string fields; with empty annotations this is the plain String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java, emptySet(),
        "image")

    public override fun toJson(writer: JsonWriter, value_: MiriTroNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("short_name")
        stringAdapter.toJson(writer, value_.short)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("image")
        imageNtAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): MiriTroNt {
        // Locals start null, so a null after the loop means the key never appeared.
        var idResult: String? = null
        var nameResult: String? = null
        var shortResult: String? = null
        var codeResult: String? = null
        var imageResult: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> nameResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // The error names the Kotlin property short alongside the JSON key short_name.
                2 -> shortResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("short",
                        "short_name", reader)
                3 -> codeResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                4 -> imageResult = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MiriTroNt(
            id= idResult ?: throw Util.missingProperty("id", "id", reader),
            name = nameResult ?: throw Util.missingProperty("name", "name", reader),
            short = shortResult ?: throw Util.missingProperty("short", "short_name", reader),
            code = codeResult ?: throw Util.missingProperty("code", "code", reader),
            image = imageResult ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * Capacity 35 fits the text exactly: 21 for "GeneratedJsonAdapter(", 13 for "MiriTroNt", 1
     * for ")".
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MiriTroNt").append(')') }
}
