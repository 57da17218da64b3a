/*
 * Converts IntercomNt to and from a JSON object with four required keys. One String adapter serves
 * id, name and stream_link, and a separate ImageNt adapter from Moshi handles the nested image.
 * fromJson fills locals while it scans the keys, then throws for any key it never saw. toJson
 * writes the keys in declaration order.
 */
package com.beldevia.data.model.network.lorratec

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class IntercomNtJsonAdapter(moshi: Moshi) : JsonAdapter<IntercomNt>() {

    /**
     * These positions match the when branches below: 0 is id, 1 is name, 2 is image and 3 is
     * stream_link.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "image",
        "stream_link"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imageNtAdapter: JsonAdapter<ImageNt> = moshi.adapter(ImageNt::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): IntercomNt {
        var id: String? = null
        var name: String? = null
        var image: ImageNt? = null
        var stream: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // The nested image object is parsed by the ImageNt adapter. A null result is
                // rejected in the same way as for the string fields.
                2 -> image = imageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                    reader)
                // The property is called stream but the JSON key is stream_link, so the error
                // passes both names.
                3 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream", "stream_link",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several keys are absent, the error names the
        // first of them. For example, id is reported before image.
        return IntercomNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            stream = stream ?: throw Util.missingProperty("stream", "stream_link", reader)
        )
    }

    /**
     * This adapter never writes JSON null for the object itself. Where a null IntercomNt must be
     * written, wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: IntercomNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        imageNtAdapter.toJson(writer, value_.image)
        writer.name("stream_link")
        stringAdapter.toJson(writer, value_.stream)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("IntercomNt").append(')')
    }
}
